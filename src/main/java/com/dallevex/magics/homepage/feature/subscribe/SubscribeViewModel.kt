/*
 * Holds a paged list of subscribed channels and an edit mode in which the user picks channels to
 * unsubscribe. refreshData resets the page cursor and calls loadMore. loadMore fetches a page on a
 * background coroutine, keeps the earlier items unless the cursor was 0, and then publishes the
 * list and the next cursor on the main thread. Edit and selection flags are written into each
 * SubscribeChannel item, while selectedChannels keeps the chosen ids. cancelSubscribe sends those
 * ids and, on success, leaves edit mode and reloads from the first page.
 */
package com.dallevex.magics.homepage.feature.subscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.event.ReportEvent
import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.LoadFail
import com.dallevex.magics.homepage.core.model.NeedLogin
import com.dallevex.magics.homepage.core.model.SubscribeChannel
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscribeViewModel(private val repository: Repository) : ViewModel() {

    /**
     * Page cursor passed to getSubChannelList; 0 means first page, and after each load it takes
     * the second element of the repository's response.
     */
    private val iPos = MutableLiveData(0L)
    val videoList = MutableLiveData<List<BaseData>>()
    val isEditMode = MutableLiveData<Boolean>(false)

    val selectedChannels = MutableLiveData<Set<Long>>(setOf())
    
    val leastOneSelected = selectedChannels.map { it.isNotEmpty() }

    val isCancelling = MutableLiveData<Boolean>(false)

    fun cancelSubscribe() {
        val list = selectedChannels.value
        if(list.isNullOrEmpty()){
            return
        }

        val uid = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).userId
        val targetList = arrayListOf<Long>()
        // Copies the ids into a new list, so the request is built from a list separate from the
        // set held in selectedChannels.
        selectedChannels.value?.let { targetList.addAll(it) }

        isCancelling.postValue(true)
        GlobalScope.launch {
            val ret = repository.setChannelSubscribe(uid, targetList, 0)
            delay(1000)
            launch(Dispatchers.Main) {
                if (ret) {
                    isCancelling.postValue(false)
                    isEditMode.setValue(false)
                    // On success the list is reloaded from the first page, with a callback that
                    // ignores its arguments.
                    refreshData { b, iPos -> }
                } else {
                    isCancelling.postValue(false)
                    ToastUtil.showToast("取消订阅失败")
                }
            }
        }
    }

    fun updateItemEditMode() {
        // Throws if isEditMode holds no value, but it starts as false. Turning edit mode on clears
        // each item's selected flag, while turning it off clears selectedChannels.
        val isEdit = !isEditMode.value!!
        isEditMode.value = isEdit
        videoList?.value?.also { l ->
            if(l.isNotEmpty() && !l.isTipsItem()){
                // apply changes the existing item objects, and map builds a new list so observers
                // receive a new value.
                videoList.value = l.map { (it as SubscribeChannel).apply {
                    editMode = isEdit
                    if(isEdit)
                        selected = false
                }}
            }
        }
        if (!isEdit) {
            selectedChannels.value = setOf()
        }
    }

    fun selectAll(select: Boolean) {
        videoList?.value?.also { l ->
            if(l.isNotEmpty() && !l.isTipsItem()){
                // These casts require every item to be a SubscribeChannel once the list is not a
                // tips item.
                videoList.value = l.map { (it as SubscribeChannel).apply {
                    selected = select
                } }
                // Selecting all stores every item's channel id, so items with ids 5 and 7 give {5,
                // 7}; deselecting stores an empty set.
                selectedChannels.value = if(select){
                    l.map { it as SubscribeChannel }.map { it.getLChannelId() }.toSet()
                } else {
                    setOf()
                }
            }

        }
    }

    fun updateSelected(check: Boolean, channel: SubscribeChannel) {
        if(check){
            // Builds a new set rather than changing the current one; adding an id already present
            // leaves the contents unchanged.
            val s = mutableSetOf<Long>()
            s.add(channel.getLChannelId())
            selectedChannels.value?.let { s.addAll(it) }
            selectedChannels.value = s
        } else {
            selectedChannels.value?.also { set ->
                selectedChannels.value = set.filter { it != channel.getLChannelId() }.toSet()
            }
        }
    }


    fun refreshData(finish: (end: Boolean, pos: Long) -> Unit) {
        iPos.value = 0L
        loadMore(finish)
    }

    fun loadMore(finish: (end: Boolean, pos: Long) -> Unit) {
        val beginTime = System.currentTimeMillis()
        val isLogin = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).isLogin
        if(isLogin){
            // Reads the cursor on the calling thread, and a value of 0 makes the coroutine start
            // from an empty list.
            val iPos = iPos.value
            val uid = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).userId
            GlobalScope.launch {
                val dataList = mutableListOf<BaseData>()
                if (iPos == 0L) {} else { videoList.value?.also { dataList.addAll(it) }}
                // True only when earlier items were kept, in which case a tips response is dropped
                // instead of appended.
                val isRefresh = dataList.size > 0
                KLog.info("SubscribeViewModel","loadMore size:${dataList.size}, pos:${this@SubscribeViewModel.iPos.value}")
                val rsp = repository.getSubChannelList(uid, this@SubscribeViewModel.iPos.value!!)
                // a tips item is only shown when there is nothing else in the list
                if(!isRefresh || !rsp.first.isTipsItem()){
                    dataList.addAll(rsp.first)
                }
                KLog.info("SubscribeViewModel","loadMore rsp size:${dataList.size}, pos:${rsp.second}")

                launch(Dispatchers.Main) {
                    videoList.value = dataList
                    this@SubscribeViewModel.iPos.value = rsp.second
                    // finish gets false only when the whole list is a single LoadFail item, such
                    // as a failed first page; a failure appended after existing items still
                    // reports true.
                    finish(!(dataList.size == 1 && dataList[0] is LoadFail), this@SubscribeViewModel.iPos.value!!)
                }
                // Reports the time since loadMore was called, using the same success test, without
                // waiting for the main-thread block.
                EventBusManager.post(ReportEvent(3).apply {
                    cost = System.currentTimeMillis() - beginTime
                    success = !(dataList.size == 1 && dataList[0] is LoadFail)
                })
            }
        } else {
            // When logged out, no request is made and finish is never called.
            videoList.value = listOf(NeedLogin())
        }
    }

}
