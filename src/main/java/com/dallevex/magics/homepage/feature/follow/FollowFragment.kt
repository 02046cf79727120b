/*
 * Shows a pull-to-refresh list backed by FollowViewModel, bound through data binding, with header
 * buttons for manage, search and QR scan. onCreateView binds the view and calls setUpRefreshLayout
 * to register the list, count and gesture listeners. While resumeRefresh is true, each onResume
 * starts an animated refresh. The first list emission clears it, and after that login-state
 * changes refresh directly in onViewCreated's observer. onResume and onPause post to resumeStatus,
 * and getResume emissions can re-enable both gestures.
 */
package com.dallevex.magics.homepage.feature.follow

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.homepage.databinding.TabFragmentFollowBinding
import com.dallevex.magics.homepage.feature.profile.ProfileActivity
import com.dallevex.magics.homepage.feature.search.SubscribeSearchActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zxing.CaptureActivity
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 *  关注
 */
class FollowFragment : BaseFragment() {

    private val TAG = "FollowFragment"

    // 为 true 时 onResume 会自动刷新，列表数据首次返回后置为 false
    private var resumeRefresh = true

    /**
     * Koin resolves the ViewModel on first access, which happens in onCreateView.
     */
    private  val followViewModel by lazy {
        getViewModel<FollowViewModel>()
    }

    /**
     * The callbacks open a profile by user id, start login, or run refreshData, which shows the
     * refresh animation.
     */
    private val followAdapter = FollowAdapter({ toProfile(it) }, { toLogin() }, { refreshData() })

    private lateinit var searchBtn: ImageView
    private lateinit var scanBtn: ImageView

    private lateinit var layout: SmartRefreshLayout

    /**
     * Holds the last login state. The list observer uses it to enable gestures, and onResume posts
     * it to resumeStatus.
     */
    private var login: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<TabFragmentFollowBinding>(inflater, R.layout.tab_fragment_follow, container, false)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = followViewModel
        dataBinding.adapter = followAdapter
        followViewModel.isManagerPage = false
        //后台配置是否显示搜索栏位
        searchBtn = dataBinding.root.findViewById(R.id.search)
        // When the config hides the entrance, the button keeps its layout visibility; later
        // changes arrive through onHideSearchEntranceConfigChanged.
        if (!DynamicConfigHelper.getInstance().isHideSearchEntrance()) {
            searchBtn.visibility = VISIBLE
        }
        layout = dataBinding.root.findViewById(R.id.refreshLayout)
        setUpRefreshLayout(layout)

        dataBinding.root.findViewById<TextView>(R.id.textViewManager).click {
            ViewUtil.setClickInterval(it)
            goToManagerActivity()
        }

        dataBinding.root.findViewById<View>(R.id.search).click {
            ViewUtil.setClickInterval(it)
            SubscribeSearchActivity.startSubscribeSearchActivity(activity)
        }

        scanBtn = dataBinding.root.findViewById(R.id.iv_scan)
        scanBtn.setOnClickListener {
            ViewUtil.setClickInterval(it)
            activity?.let { it1 -> CaptureActivity.launch(it1) }
        }

        // Only a true value acts: it re-enables both gestures, even if the list observer turned
        // them off.
        followViewModel.getResume().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    layout.setEnableLoadMore(true)
                    layout.setEnableRefresh(true)
                }
            }
        })
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before the first list emission, the refresh comes from onResume's autoRefresh. After it,
        // every login change reloads silently, with a no-op callback and no animation.
        ServiceCenter.getService(ILoginModule::class.java).loginState.observe(viewLifecycleOwner, Observer {
            login = it.mIsLogin
            scanBtn.visibility = if (login) VISIBLE else GONE
            KLog.info(TAG, "loginState:${it.mIsLogin}, resume:$resumeRefresh")
            if (!resumeRefresh) {
                followViewModel.refreshData { _, _ -> }
            }
        })
    }

    private fun setUpRefreshLayout(layout: SmartRefreshLayout) {
        //初始 查询数据
        followViewModel.anchorInfoList.observe(viewLifecycleOwner, Observer {
            followAdapter.updateData(it)
            layout.setEnableLoadMore(!isTipsItem(it) && login)
            layout.setEnableRefresh(!isTipsItem(it) && login)
            val hasData = if (it.isNotEmpty() && !isTipsItem(it)) {
                VISIBLE
            } else GONE

            requireView().findViewById<TextView>(R.id.textViewManager).visibility = hasData
            requireView().findViewById<TextView>(R.id.title).visibility = hasData
            requireView().findViewById<TextView>(R.id.count).visibility = hasData
            requireView().findViewById<TextView>(R.id.sortText).visibility = GONE

            // This stops onResume from auto-refreshing after the first result.
            resumeRefresh = false
        })

        //上滑 加载
        layout.setOnLoadMoreListener { refreshLayout ->
            followViewModel.loadMore { b, i ->
                refreshLayout.finishLoadMore(b)
                Log.d(TAG, "=loadMore=============pos $i")
                // A position of -1 marks the end of data, so load-more is closed after finishing
                // normally.
                if(i == -1L){
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        layout.setOnRefreshListener { refreshLayout ->
            followViewModel.refreshData { b, i ->
                refreshLayout.finishRefresh(b)
                Log.d(TAG, "=refreshData=============pos $i")
                // The same -1 end marker also closes further loading when it comes back from a
                // refresh.
                if(i == -1L){
                    refreshLayout.finishRefreshWithNoMoreData()
                }
            }
        }

        followViewModel.count.observe(viewLifecycleOwner, Observer<Int>{
            requireView().findViewById<TextView>(R.id.count).text = it.toString()

        })

    }

    override fun onResume() {
        super.onResume()
        // Posting login instead of true means a resume while logged out reports false.
        followViewModel.resumeStatus.postValue(login)
        KLog.info(TAG, "onResume needRefresh:$resumeRefresh")
        if (resumeRefresh) {//恢复自动刷新的状态
            // autoRefresh is posted to the view's queue, so it runs on the UI thread after the
            // current message rather than inside onResume.
            layout.post {
                layout.autoRefresh()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        followViewModel.resumeStatus.postValue(false)
        KLog.info(TAG, "onPause!")
    }

    private fun toProfile(userId: Long) {
        // This throws if the fragment is not attached when the item is clicked.
        ProfileActivity.launch(context!!, userId)
    }

    private fun toLogin() {
        ServiceCenter.getService(ILoginModule::class.java).toLogin(activity)
    }

    private fun refreshData(){
        //刷新的动画
        layout.setEnableRefresh(true)
        layout.autoRefresh()
    }

    private fun goToManagerActivity() {
        startActivity(Intent(activity,
            FollowManagerActivity::class.java))
    }

    /**
     * Runs on the main thread when the search-entrance config changes, replacing the visibility
     * set in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onHideSearchEntranceConfigChanged(event: DynamicConfigHelper.HideSearchEntryConfigChangedEvent) {
        searchBtn.visibility = if (event.hideSearchEntrance) GONE else VISIBLE
    }

}
