/*
 * Runs a screen whose ViewPager2 holds three fragments kept in step with a CommonTabLayout, and
 * whose select-all checkbox and cancel button drive the SubscribeViewModel's edit mode. Deep links
 * flow from the launch or a new Intent into DeepLinkViewModel.parseUri. The view model's jump
 * LiveData then routes to a live room or a replay room through ILiveModule, and asks for login
 * first when the type needs it. Loading and cancelling flags toggle progress dialogs. Event-bus
 * handlers react to a closed account and to a cancelled login.
 */
package com.dallevex.magics.homepage.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.duowan.HUYA.OnAccountClosedEvent
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dallevex.magice.util.RuntimeInfo
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.event.CancelLoginEvent
import com.dallevex.magice.util.infix.click
import com.dallevex.magice.util.statusbar.StatusbarUtils
import com.dallevex.magics.commonui.PunishDialog
import com.dallevex.magics.commonui.TimeOutProgressDialogProxy
import com.dallevex.magics.core.view.BaseActivity
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.databinding.ActivityMagicHomeBinding
import com.dallevex.magics.homepage.deeplink.DeepLinkViewModel
import com.dallevex.magics.homepage.deeplink.JumpLiveData
import com.dallevex.magics.homepage.deeplink.JumpVodData
import com.dallevex.magics.homepage.feature.mine.MyFragment
import com.dallevex.magics.homepage.feature.subscribe.SubscribeFragment
import com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel
import com.dallevex.magics.homepage.versionupdate.VersionCheck
import com.dallevex.magics.live.api.ILiveModule
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

class MagicHomeActivity : BaseActivity(R.layout.activity_magic_home) {

    /**
     * Shared by the layout binding and the edit-mode controls, and obtained through Koin rather
     * than ViewModelProvider.
     */
    private val subscribeViewModel: SubscribeViewModel by viewModel()
    private val TAG = "MagicHomeActivity"
    /**
     * Stays null until handleIntent runs with a non-null Intent, and onNewIntent only forwards
     * URIs once it exists.
     */
    private var deepLinkViewModel: DeepLinkViewModel? = null
    private var mTimeOutProgressDialogProxy: TimeOutProgressDialogProxy? = null
    private val tabLayoutIndicator = TabLayoutIndicator()
    /**
     * Created on first use, so the dialog is only built if a cancel actually starts.
     */
    private val cancelSubscribeDialog by lazy { TimeOutProgressDialogProxy(this, "取消订阅中……") }
    private val binding by binding<ActivityMagicHomeBinding>(R.layout.activity_magic_home)

    // Sets the layout as content view on first access and returns its binding
    protected fun <T : ViewDataBinding> binding(resId: Int): Lazy<T> =
        lazy { DataBindingUtil.setContentView<T>(this, resId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VersionCheck().doCheck(this)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = subscribeViewModel
        StatusbarUtils.setTransparent(this)
        findViewById<ViewPager2>(R.id.mainViewPager).requestDisallowInterceptTouchEvent(true)
        // Pages are fixed by position: 0 subscriptions, 1 a fragment supplied by the live module,
        // 2 MyFragment, with MyFragment also as the fallback.
        findViewById<ViewPager2>(R.id.mainViewPager).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> SubscribeFragment()
                    1 -> ServiceCenter.getService(ILiveModule::class.java).generateLiveTaskListFragment()
                    2 -> MyFragment()
                    else -> MyFragment()
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }
        // The first child of a ViewPager2 is its internal RecyclerView, so this turns off the edge
        // glow when swiping past the first or last page.
        findViewById<ViewPager2>(R.id.mainViewPager).getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER
        findViewById<ViewPager2>(R.id.mainViewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only writes the tab when it differs, so a tab-driven page change does not set
                // the same tab again.
                if (findViewById<CommonTabLayout>(R.id.mainTabLayout).currentTab != position) {
                    findViewById<CommonTabLayout>(R.id.mainTabLayout).currentTab = position
                }
            }
        })
        tabLayoutIndicator.setTabData(findViewById(R.id.mainTabLayout))
        // Together with the page callback above, this keeps tab and page two-way synced: tab taps
        // move the pager, and swipes move the tab.
        findViewById<CommonTabLayout>(R.id.mainTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager2>(R.id.mainViewPager).currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<CommonTabLayout>(R.id.mainTabLayout).currentTab = 0
        // Runs only on creation, and registers the deep-link observers that onNewIntent later
        // reuses.
        handleIntent(intent)

        setUpManagerSubscribe()
    }

    private fun setUpManagerSubscribe() {
        subscribeViewModel.isEditMode.observe(this, Observer {
            // Swiping between pages is disabled while editing subscriptions, so a swipe cannot
            // leave the edit page mid-selection.
            findViewById<ViewPager2>(R.id.mainViewPager).isUserInputEnabled = !it
            if (!it) {
                // Unchecking here also fires the checkbox listener below, so leaving edit mode
                // calls selectAll(false).
                findViewById<CheckBox>(R.id.checkBox).isChecked = false
            }
        })
        subscribeViewModel.isCancelling.observe(this, Observer {
            if (it) {
                cancelSubscribeDialog.showProgressing()
            } else {
                cancelSubscribeDialog.dismissProgressing()
            }
        })

        // Any change to the checked state reaches selectAll, including programmatic ones from
        // setBoxStatus and the edit-mode observer.
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                subscribeViewModel.selectAll(isChecked)
            }

        })

        findViewById<TextView>(R.id.cancelSubscribe).click {
            // Throttles repeated taps before starting a cancel.
            ViewUtil.setClickInterval(it)
            subscribeViewModel.cancelSubscribe()
        }
    }

    /**
     * Because the checked-change listener fires on state changes, setBoxStatus(true) on an
     * unchecked box also calls selectAll(true).
     */
    fun setBoxStatus(selected: Boolean) {
        findViewById<CheckBox>(R.id.checkBox).isChecked = selected
    }

    override fun finish() {
        super.finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.info(TAG, "onNewIntent")
        // Nothing happens if handleIntent never created the view model; otherwise the new URI goes
        // through the observers already registered.
        if (deepLinkViewModel != null && intent != null) {
            deepLinkViewModel?.parseUri(intent.data)
        }
    }

    /**
     * Lazily creates the view model and loading dialog, attaches both observers, and then parses
     * the Intent's URI, which may emit jump data.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            if (deepLinkViewModel == null) {
                deepLinkViewModel = ViewModelProvider(this).get(DeepLinkViewModel::class.java)
            }
            if (mTimeOutProgressDialogProxy == null) {
                mTimeOutProgressDialogProxy = TimeOutProgressDialogProxy(this, "加载中……")
            }
            deepLinkViewModel?.jumpDataLiveData?.observe(this, Observer {
                it?.let { jumpData ->
                    when (jumpData.type) {
                        // Type 1 always opens a live room and type 2 always opens a replay room.
                        // Both clear the jump data afterwards, so it is not acted on again.
                        1 -> {
                            val liveData = jumpData.data as JumpLiveData
                            ServiceCenter.getService(ILiveModule::class.java).toLiveRoom(
                                this,
                                liveData.iChannelId,
                                liveData.lTaskId,
                                liveData.tAnchorInfo
                            )
                            deepLinkViewModel?.clearmJumpData()
                        }
                        2 -> {
                            val vodData = jumpData.data as JumpVodData
                            ServiceCenter.getService(ILiveModule::class.java).toReplayRoom(
                                this,
                                vodData.iChannelId,
                                vodData.lTaskId
                            )
                            deepLinkViewModel?.clearmJumpData()
                        }
                        // Type 3 needs login and picks a live or replay room by the runtime class
                        // of the data.
                        3 -> {
                            if (ServiceCenter.getService(ILoginModule::class.java).isLogin()) {
                                if (jumpData.data is JumpLiveData) {
                                    val liveData = jumpData.data as JumpLiveData
                                    ServiceCenter.getService(ILiveModule::class.java).toLiveRoom(
                                        this,
                                        liveData.iChannelId,
                                        liveData.lTaskId,
                                        liveData.tAnchorInfo
                                    )
                                } else {
                                    val vodData = jumpData.data as JumpVodData
                                    ServiceCenter.getService(ILiveModule::class.java).toReplayRoom(
                                        this,
                                        vodData.iChannelId,
                                        vodData.lTaskId
                                    )
                                }
                                deepLinkViewModel?.clearmJumpData()
                            } else {
                                // The jump data is kept while the user is sent to login, and
                                // onCancelLogin clears it if login is cancelled.
                                ToastUtil.showToast("请先登录")
                                ServiceCenter.getService(ILoginModule::class.java).toLogin(RuntimeInfo.mStack.topActivity)
                            }
                        }
                    }
                }
            })
            deepLinkViewModel?.isLoading?.observe(this, Observer {
                if (it) {
                    // Safe to dereference because the dialog was created just above, in the same
                    // call.
                    mTimeOutProgressDialogProxy!!.showProgressing()
                } else {
                    mTimeOutProgressDialogProxy!!.dismissProgressing()
                }
            })
            // Parsing comes last, so the observers exist before any result is posted.
            deepLinkViewModel?.parseUri(intent.data)
        }
    }

    /**
     * On account closure this logs out and closes every activity but this one. It then opens login
     * and, 100 ms later, shows a dialog on whatever activity is on top.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAccountClosed(closedEvent: OnAccountClosedEvent){
        ServiceCenter.getService(ILoginModule::class.java).logout()
        RuntimeInfo.closeAllActivityExceptHomePage()
        ServiceCenter.getService(ILoginModule::class.java).toLogin(this)
        // The delay gives the login screen time to become the top activity before the dialog
        // attaches to it.
        RuntimeInfo.runOnMainThreadDelayed({
            PunishDialog(RuntimeInfo.mStack.topActivity!!, R.string.account_is_closed, null).show()
        },100)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCancelLogin(event: CancelLoginEvent) {
        // Drops a type-3 jump left pending while login was requested.
        deepLinkViewModel?.clearmJumpData()
    }
}
