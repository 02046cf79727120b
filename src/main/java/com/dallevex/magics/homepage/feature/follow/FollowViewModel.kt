/*
 * Loads the signed-in user's followed anchors page by page into LiveData and switches follow
 * status through the repository. refreshData resets the cursor iPos to zero and hands off to
 * loadMore, which calls the repository on a background coroutine, publishes the list, total and
 * next cursor on the main thread, and then calls the callback. Logged-out users get a single
 * NeedLogin item instead. All work runs in a private scope that onCleared cancels.
 */
package com.dallevex.magics.homepage.feature.follow

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.Thor.UserId
import com.dallevex.magice.util.EventBusManager
import com.dallevex.magice.util.event.ReportEvent
import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.LoadFail
import com.dallevex.magics.homepage.core.model.NeedLogin
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FollowViewModel(private val repository: Repository) : ViewModel() {

    /**
     * Read once in init from the login service and not updated afterwards.
     */
    val myUid: UserId?

    var iPos : Long = 0L
    /**
     * Picks the last request argument in loadMore: 0 when true, 1 otherwise.
     */
    var isManagerPage = false
    val anchorInfoList = MutableLiveData<List<BaseData>>()
    val resumeStatus = MutableLiveData<Boolean>(true)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    init {
        myUid = ServiceCenter.getService(ILoginModule::class.java).userId
    }

    fun getResume() : MutableLiveData<Boolean> {
        return resumeStatus
    }

    var count = MutableLiveData<Int>()

    fun refreshData(finish: (Boolean, Long) -> Unit) {
        KLog.info(TAG, "refreshData!")

        iPos = 0L
        loadMore(finish)
    }

    fun loadMore(finish: (Boolean, Long) -> Unit) {
        val startTime = System.currentTimeMillis()
        if (ServiceCenter.getService(ILoginModule::class.java).isLogin) {
            // Taken before launching, so the request uses the cursor as it was at call time.
            val pos = iPos
            val userId = ServiceCenter.getService(ILoginModule::class.java).userId
            scope.launch {
                val tmpList = arrayListOf<BaseData>()
                var tmpTotal = 0

                // A zero cursor means a fresh first page, so earlier items are dropped rather than
                // merged.
                if (pos != 0L) {
                    anchorInfoList.value?.let {
                        tmpList.addAll(it)
                    }
                }

                KLog.info(TAG, "loadMore req, pos:$pos, size: ${tmpList.size}")

                val rsp = repository.getFollowAnchorList(userId, pos, if (isManagerPage) 0 else 1)
                val nextPos = rsp.pos
                tmpList.addAll(rsp.taskList)
                tmpTotal = rsp.total

                KLog.info(TAG, "loadMore rsp, pos:$nextPos, size: ${tmpList.size}, total:$tmpTotal")

                // LiveData.value may only be set on the main thread.
                launch(Dispatchers.Main) {
                    iPos = nextPos
                    anchorInfoList.value = tmpList
                    // A total of zero or less leaves the previous count in place.
                    if (tmpTotal > 0) count.value = tmpTotal
                    // Success is false only when the list is exactly one LoadFail item; for
                    // example [LoadFail] gives false, and an empty list gives true.
                    finish(tmpList.size != 1 || tmpList[0] !is LoadFail, iPos)
                }

                // Posted from the background coroutine, so it may run before the main-thread
                // update above.
                EventBusManager.post(ReportEvent(4).apply {
                    cost = System.currentTimeMillis() - startTime
                    success = tmpList.size != 1 || (tmpList[0] !is LoadFail)
                })
            }
        } else {
            count.value = 0
            anchorInfoList.value = listOf(NeedLogin())
            finish(true, 0L)
        }
    }

    companion object {
        /**
         * Kept in the companion object, so the click throttle is shared by every instance.
         */
        var lastClickTime: Long = 0

        private const val TAG = "FollowViewModel"
    }

    val mMainHandler = Handler(Looper.getMainLooper())
    
    fun changeSubScribeStatus(toUnSubscribeUid: Long, toUnSubscribeRoomId: Long, type:Int, finish: (Int) -> Unit) {
        // Calls within 500 ms of the last accepted one return without calling finish; for example,
        // an accepted call at 1000 ms means a call at 1300 ms is dropped.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            KLog.info(TAG, "changeSubScribeStatus clickQuick!")
            return
        }
        lastClickTime = System.currentTimeMillis()

        KLog.info(TAG, "changeSubScribeStatus uid:$toUnSubscribeUid, roomId:$toUnSubscribeRoomId, type: $type")

        val uid = ServiceCenter.getService(ILoginModule::class.java).userId
        scope.launch {
            // A non-zero type subscribes and zero unsubscribes; finish gets the type only when the
            // repository returns true.
            val execute = if (type != 0) {
                repository.subscribe(uid!!, toUnSubscribeUid, toUnSubscribeRoomId)
            } else {
                repository.unSubscribe(uid!!, toUnSubscribeUid, toUnSubscribeRoomId)
            }

            if (execute) {
                // notify ui
                launch(Dispatchers.Main) {
                    KLog.info(TAG, "changeSubScribeStatus finish!")
                    finish(type)
                }
            }
        }
    }
}
