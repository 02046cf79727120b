/*
 * Shows a pull-to-refresh list of followed anchors whose rows come from FollowViewModel's
 * anchorInfoList LiveData and are drawn by FollowManagerAdapter. The activity gives the adapter
 * four callbacks: open a profile, log in, reload, and toggle a subscription. onCreate marks the
 * view model as the manager page and posts an automatic refresh. Refresh and load-more results end
 * the SmartRefreshLayout animations, and a position of -1 marks the end of the data.
 */
package com.dallevex.magics.homepage.feature.follow

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.dallevex.magics.core.view.BaseActivity
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo
import com.dallevex.magics.homepage.core.model.disableWhenTipsItem
import com.dallevex.magics.homepage.databinding.ActivityFollowManagerBinding
import com.dallevex.magics.homepage.feature.profile.ProfileActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.android.viewmodel.ext.android.viewModel

class FollowManagerActivity:BaseActivity(R.layout.activity_follow_manager) {
    private val binding: ActivityFollowManagerBinding by binding(R.layout.activity_follow_manager)
    private val followViewModel: FollowViewModel by viewModel()
    private lateinit var layout: SmartRefreshLayout


    /**
     * Built at construction, before onCreate runs, so the refreshData callback must not fire until
     * layout has been assigned in onCreate.
     */
    private   val followManagerAdapter = FollowManagerAdapter(this@FollowManagerActivity::toProfile,this@FollowManagerActivity::toLogin,this@FollowManagerActivity::refreshData,this@FollowManagerActivity::changeSubScribeStatus)

    // Sets the content view through data binding on first access.
    private fun <T : ViewDataBinding> binding(resId: Int): Lazy<T> =
        lazy { DataBindingUtil.setContentView<T>(this, resId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.adapter = followManagerAdapter
        binding.viewModel = followViewModel
        followViewModel.isManagerPage = true
        layout = binding.root.findViewById(R.id.refreshLayout)
        setUpRefreshLayout(layout)
        // Posting defers autoRefresh to a later pass of the main thread, after the observer and
        // listeners below are in place.
        layout.post {
            layout.autoRefresh()
        }

    }


    private fun setUpRefreshLayout(layout: SmartRefreshLayout) {
        val TAG: String = "FollowFragment"

        followViewModel.anchorInfoList.observe(this, Observer {
            // Each emission replaces the adapter's whole data set.
            followManagerAdapter.updateData(it)
            layout.disableWhenTipsItem(it)
        })
        layout.setOnLoadMoreListener {
            followViewModel.loadMore(finish = { isSuccess, pos ->
                it.finishLoadMore(isSuccess)
                Log.d(TAG, "=loadMore=============pos $pos")

                if (pos == -1L) {
                    // A position of -1 from the view model means no further pages, so later
                    // load-more pulls are turned off.
                    it.finishLoadMoreWithNoMoreData()
                }
            })


        }

        layout.setOnRefreshListener {
            followViewModel.refreshData({ isSuccess, pos ->
                it.finishRefresh(isSuccess)
                Log.d(TAG, "=refreshData=============pos $pos")
                if (pos == -1L) {
                    // Uses the same -1 end marker as load-more, so a refresh that returns
                    // everything also stops further paging.
                    it.finishRefreshWithNoMoreData()
                }
            })
        }
    }

    override fun needRegisterEventBus(): Boolean = false


    fun followManagerFinishActivity(view: View) {
        finish()
    }

    /**
     * Called from the adapter; refresh is switched back on first, so the reload also works after
     * refreshing was turned off.
     */
    private fun refreshData() {
        layout.setEnableRefresh(true)
        layout.autoRefresh()
    }

    private fun toProfile(userId: Long) {
        ProfileActivity.launch(this@FollowManagerActivity, userId)
    }


    private fun toLogin() {
        ServiceCenter.getService(ILoginModule::class.java).toLogin(this)
    }

    private fun changeSubScribeStatus(userUid: Long, roomId: Long, currentSubScribeStatus: Int) {

        // For example, a reported 0 sets contationType to 1 on every item that matches both
        // anchorUid and roomId, and any other value sets it to 0.
        followViewModel.changeSubScribeStatus(userUid, roomId, currentSubScribeStatus,finish = {
            // The matching anchor gets the opposite of the reported status.
            when (it) {
                0 -> {
                    followViewModel.anchorInfoList.value?.forEach { it2 ->
                        val info = it2 as FollowAnchorInfo
                        if (info.anchorUid == userUid && info.roomId == roomId) {
                            info.contationType = 1
                            // The item is changed in place and not replaced, so the whole adapter
                            // is redrawn once for each match.
                            followManagerAdapter.notifyDataSetChanged()
                        }

                    }
                }
                else -> {
                    followViewModel.anchorInfoList.value?.forEach { it2 ->
                        val info = it2 as FollowAnchorInfo
                        if (info.anchorUid == userUid && info.roomId == roomId) {
                            info.contationType = 0
                            followManagerAdapter.notifyDataSetChanged()
                        }

                    }
                }
            }


        })
    }


}
