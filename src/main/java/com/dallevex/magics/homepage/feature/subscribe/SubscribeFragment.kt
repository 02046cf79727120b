/*
 * Shows the subscribed-channel list in a pull-to-refresh layout and passes user actions to a
 * SubscribeViewModel that is shared with the host activity. Data binding receives the view model
 * and a SubscribeAdapter, whose six callbacks call back into this fragment for navigation, login,
 * refresh, selection and edit-mode queries. Refresh and load-more requests go to the view model.
 * Its callbacks stop the layout's spinner, and a position of -1 marks that no more data exists.
 * Observed login state, edit mode and list contents toggle refreshing and buttons, and event-bus
 * messages reload the list or change the search button.
 */
package com.dallevex.magics.homepage.feature.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.core.view.BaseFragment
import com.dallevex.magics.homepage.DynamicConfigHelper
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.SubscribeChannel
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.homepage.databinding.TabFragmentSubscribeBinding
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity
import com.dallevex.magics.homepage.feature.search.SubscribeSearchActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.magics.login.api.event.ModifyCompanyEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zxing.CaptureActivity
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SubscribeFragment : BaseFragment() {
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var searchBtn: ImageView
    private lateinit var scanBtn: ImageView
    private val subscribeViewModel: SubscribeViewModel by sharedViewModel()
    /**
     * Latest login flag from the login module's state; together with edit mode it decides whether
     * refresh and load-more are enabled.
     */
    var login = false

    /**
     * Built when the fragment is constructed, but its callbacks use the lateinit views and the
     * view model, so they must only run after onCreateView has assigned those views.
     */
    private val sAdapter = SubscribeAdapter(
        { channelId, name -> startChannelDetailActivity(channelId, name) },
        { toLogin() },
        { refreshData() },
        { isChecked, channel -> checkboxClicked(isChecked, channel) },
        { getIsEditMode() },
        { channelId -> getSelectStatus(channelId) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding =
            DataBindingUtil.inflate<TabFragmentSubscribeBinding>(inflater, R.layout.tab_fragment_subscribe, container, false)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = subscribeViewModel
        dataBinding.adapter = sAdapter

        searchBtn = dataBinding.root.findViewById(R.id.search)
        val configHelper = DynamicConfigHelper.getInstance()

        // The search button keeps its layout visibility unless the dynamic config allows it, in
        // which case it is made visible; later config changes arrive through
        // onHideSearchEntranceConfigChanged.
        if (!configHelper.isHideSearchEntrance) {
            searchBtn.visibility = View.VISIBLE
        }
        smartRefreshLayout = dataBinding.root.findViewById(R.id.refreshLayout)
        setUpRefreshLayout(smartRefreshLayout)

        // 手动自动下拉刷新一次
        smartRefreshLayout.post {
            // Posted so it runs after the layout is attached; autoRefresh triggers the refresh
            // listener registered in setUpRefreshLayout.
            smartRefreshLayout.autoRefresh()
        }
        scanBtn = dataBinding.root.findViewById(R.id.iv_scan)
        scanBtn.setOnClickListener {
            ViewUtil.setClickInterval(it)
            activity?.apply {
                CaptureActivity.launch(activity)
            }
        }

        return dataBinding.root
    }

    /**
     * Wires the view model's LiveData and the login state to the layout, then installs the refresh
     * and load-more listeners that ask the view model for data.
     */
    private fun setUpRefreshLayout(smartRefreshLayout: SmartRefreshLayout) {
        subscribeViewModel.videoList.observe(viewLifecycleOwner, Observer {
            sAdapter.updateData(it)
            // For example, a logged-in user outside edit mode gets both pull-to-refresh and
            // load-more, while logging out or entering edit mode disables both.
            setEnableRefresh(!getIsEditMode() && login)
            // The manage text is hidden whenever isTipsItem reports the list as a tips entry
            // rather than channels.
            view!!.findViewById<TextView>(R.id.textViewManager).visibility = if (isTipsItem(it)) View.GONE else View.VISIBLE
        })
        subscribeViewModel.isEditMode.observe(viewLifecycleOwner, Observer {
            // Only entering edit mode is handled here; leaving it keeps refresh disabled until the
            // next list update or a refreshData call enables it again.
            if (it) {
                setEnableRefresh(false)
            }
        })
        val loginModule = ServiceCenter.getService(ILoginModule::class.java)
        // LiveData observers fire only once the view lifecycle has started, which is after
        // onCreateView has assigned scanBtn; every login-state emission reloads the list.
        loginModule.loginState.observe(viewLifecycleOwner, Observer {
            KLog.info("SubscribeFragment2", "loginState:" + it.mIsLogin)
            login = it.mIsLogin
            scanBtn.visibility = if (login) View.VISIBLE else View.GONE
            subscribeViewModel.refreshData { success, pos ->
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // The layout is looked up again because the reply can arrive after the view is
                // gone, in which case nothing is finished.
                refreshLayout?.run {
                    finishRefresh(success)
                    KLog.info("SubscribeFragment2", "=loginState =============pos $pos")
                    // A position of -1 is the end-of-data signal, so the layout stops offering
                    // further loading.
                    if (pos == -1L) {
                        finishRefreshWithNoMoreData()
                    }
                }
            }
        })
        smartRefreshLayout.setOnLoadMoreListener {
            // success ends the loading footer, and pos -1 switches it to its no-more-data state.
            subscribeViewModel.loadMore { success, pos ->
                it.finishLoadMore(success)
                KLog.info("SubscribeFragment2", "=loadMore=============pos $pos")
                if (pos == -1L) {
                    it.finishLoadMoreWithNoMoreData()
                }
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            subscribeViewModel.refreshData { success, pos ->
                it.finishRefresh(success)
                KLog.info("SubscribeFragment2", "=refreshData=============pos $pos")
                if (pos == -1L) {
                    it.finishRefreshWithNoMoreData()
                }
            }
        }
    }


    private fun startChannelDetailActivity(channelId: Long, name: String) {
        activity?.let {
            ChannelDetailActivity.startActivityWithParam(it, channelId, name)
        }
    }

    private fun getIsEditMode(): Boolean {
        // Assumes the view model has already given isEditMode a value.
        return subscribeViewModel.isEditMode.value!!
    }

    private fun toLogin() {
        ServiceCenter.getService(ILoginModule::class.java).toLogin(activity)
    }

    private fun refreshData() {
        // Re-enabled first because the list and edit-mode observers may have switched refresh off.
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.autoRefresh()
    }

    /**
     * Refresh and load-more are always enabled or disabled together.
     */
    private fun setEnableRefresh(enable: Boolean) {
        smartRefreshLayout.setEnableRefresh(enable)
        smartRefreshLayout.setEnableLoadMore(enable)
    }

    private fun checkboxClicked(isChecked: Boolean, channel: SubscribeChannel) {
        subscribeViewModel.updateSelected(isChecked, channel)
    }

    private fun getSelectStatus(channelId: Long): Boolean {
        // Selection is kept in the view model as a set of channel ids, so the adapter asks by id
        // rather than storing checkbox state in rows.
        return subscribeViewModel.selectedChannels.value!!.contains(channelId)
    }


    /**
     * Delivered on the main thread; after a company change it reloads the list and finishes the
     * spinner in the same way as the login observer.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onModifyCompanyEvent(event: ModifyCompanyEvent) {
        subscribeViewModel.refreshData { success, pos ->
            val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refreshLayout?.run {
                finishRefresh(success)
                KLog.info("SubscribeFragment2", "ModifyCompanyEvent pos $pos")
                if (pos == -1L) {
                    finishRefreshWithNoMoreData()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manage text toggles edit mode in the view model, and the isEditMode observer and the
        // adapter react to that change.
        view.findViewById<ImageView>(R.id.search).click {
            ViewUtil.setClickInterval(it)
            SubscribeSearchActivity.startSubscribeSearchActivity(activity)
        }
        view.findViewById<TextView>(R.id.textViewManager).click {
            ViewUtil.setClickInterval(it)
            subscribeViewModel.updateItemEditMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onHideSearchEntranceConfigChanged(event: DynamicConfigHelper.HideSearchEntryConfigChangedEvent) {
        // Unlike the check in onCreateView, this can hide the button as well as show it.
        searchBtn.visibility = if (event.hideSearchEntrance) View.GONE else View.VISIBLE
    }

}
