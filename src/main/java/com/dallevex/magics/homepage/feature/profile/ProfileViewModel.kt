/*
 * ViewModel for the profile page of the user `uid`. It pages that user's anchor task list from the
 * repository and publishes anchor info only when the profile is someone else's. It also tracks the
 * follow relationship and loads personal info. `loadMore` appends each page to `taskInfoList` and
 * advances `iPos` from the response, while `refreshData` resets both first. After a successful
 * subscribe or unsubscribe it bumps a counter, and `relationship` observes that counter to fetch
 * the relation again.
 */
package com.dallevex.magics.homepage.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.UserId
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.event.ReportEvent
import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(
    val uid: UserId,
    private val repository: Repository
) : ViewModel() {

    companion object {
        private const val TAG = "ProfileViewModel"
    }

    /**
     * Counts successful subscribe and unsubscribe calls; each new count posted to
     * `updateRelationCount` triggers a new relationship fetch.
     */
    private var actionCount = 0

    /**
     * 自己的UID
     */
    val myUid = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).getUserId()

    /**
     * 判断Uid是否为自己
     */
    val myself = myUid.lUid == uid.lUid
    /**
     * Paging cursor sent with each task-list request and replaced by the pos the response returns;
     * `refreshData` resets it to 0.
     */
    internal var iPos = 0

    /**
     * the anchor task list
     */
    val taskInfoList = MutableLiveData<List<BaseData>>()

    /**
     * Has an initial value of 0, so `relationship` fetches once as soon as it is observed.
     */
    private val updateRelationCount = MutableLiveData<Int>(0)
    /**
     * the relationship between me and anchor
     */
    val relationship: LiveData<Int> = updateRelationCount.switchMap {
        liveData {
            emit(updateRelationship())
        }
    }

    /**
     * the anchor info
     */
    val anchorInfo = MutableLiveData<AnchorInfo>()

    val personalInfo = MutableLiveData<PersonInfo>()

    /**
     * 获取主播任务列表
     */
    fun loadMore(finish: (success: Boolean, pos: Int) -> Unit) {
        val myUserId = (ServiceCenter.getService(ILoginModule::class.java) as ILoginModule).getUserId()
        viewModelScope.launch {
            val list = arrayListOf<BaseData>()
            var anchorInfo: AnchorInfo? = null
            // Copies the items already shown so the new page is appended to them.
            taskInfoList.value?.let {
                list.addAll(it)
            }
            KLog.info(TAG, "loadMore req, pos:$iPos, size: ${list.size}")
            val anchorTaskList = repository.getAnchorTaskList(myUserId, this@ProfileViewModel.uid.lUid, iPos)
            anchorTaskList.let {
                // The cursor is stored before `finish` runs, so the callback receives the position
                // of the next page.
                iPos = it.pos
                list.addAll(it.taskList)
                anchorInfo = it.anchorInfo
            }

            taskInfoList.value = list
            KLog.info(TAG, "loadMore rsp, pos:$iPos, size: ${list.size}")
            // the anchor info is only shown when viewing someone else's profile
            if (anchorInfo != null && !myself){
                this@ProfileViewModel.anchorInfo.value = anchorInfo
            }
            launch(Dispatchers.Main){
                finish(true,iPos)
            }
        }
    }


    /**
     * get the relationship between me and the anchor
     */
    private suspend fun updateRelationship(): Int {
        // On one's own profile this returns -1 without any request; otherwise it returns
        // `iRelation` from the repository.
        val result = if (myself) {
            -1
        } else {
            val relation = repository.getRelation(myUid.lUid, uid.lUid, 0)
            relation.iRelation
        }
        KLog.info(TAG, "updateRelationship result:$result")
        return result
    }

    fun refreshData(finish: (success: Boolean, pos: Int) -> Unit){
        iPos = 0
        // Empties the list so `loadMore` starts from nothing instead of appending to the old
        // pages.
        taskInfoList.value = arrayListOf<BaseData>()
        loadMore(finish = finish)
    }

    /**
     * subscribe the anchor
     */
    fun subscribeAnchor() {
        val before = System.currentTimeMillis()
        viewModelScope.launch {
            // The room id comes from anchor info loaded by `loadMore`; until that exists, nothing
            // is sent and no report is posted.
            val roomId = anchorInfo.value?.lRoomId ?: return@launch
            val success = repository.subscribe(myUid, uid.lUid, roomId)
            if (success){
                actionCount ++
                updateRelationCount.postValue(actionCount)
            }
            // Posted whether or not the call succeeded; cost is the milliseconds elapsed since the
            // method was called.
            EventBusManager.post(ReportEvent(2).also {
                it.cost = System.currentTimeMillis() - before
                it.success = success
            })
        }
    }

    /**
     * unsubscribe the anchor
     */
    fun unSubscribeAnchor() {
        val before = System.currentTimeMillis()
        viewModelScope.launch {
            // As in `subscribeAnchor`, this is skipped when no anchor info has been loaded.
            val roomId = anchorInfo.value?.lRoomId ?: return@launch
            val success = repository.unSubscribe(myUid, uid.lUid, roomId)
            if (success){
                actionCount ++
                updateRelationCount.postValue(actionCount)
            }
            EventBusManager.post(ReportEvent(2).also {
                it.cost = System.currentTimeMillis() - before
                it.success = success
            })

        }
    }

    fun getPersonalInfo_2(){
        viewModelScope.launch {
            val personInfo = repository.getUserInfo(uid)
            // A null result leaves the previous `personalInfo` value in place.
            launch (Dispatchers.Main){
                if (personInfo != null) personalInfo.value = personInfo
            }
        }
    }
}
