/*
 * Loads a channel's task list page by page and publishes the accumulated items through
 * taskInfoList. refreshData cancels any running load and resets iPos to 0; loadMore then requests
 * 50 entries for the current user, appends them to the published list when iPos is not 0, and on
 * the main thread stores the next page position, posts the list and passes the channel cover,
 * intro and name to the finish callback. onCleared cancels the running job.
 */
package com.dallevex.magics.homepage.feature.channeldetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChannelDetailViewModel(internal val channelId: Long, internal val repository: Repository) : ViewModel() {

    val myUid = ServiceCenter.getService(ILoginModule::class.java).userId
    /**
     * Assigned only after a load returns; reading it earlier throws, so callers check
     * isChannelCoverUrlInitialized first.
     */
    lateinit var channelCoverUrl: String
    lateinit var channelIntro: String

    /**
     * Page position sent with the next request; 0 means start over, and it is updated from the
     * response's page.
     */
    internal var iPos: Int = 0

    private var loadJob: Job? = null

    val taskInfoList = MutableLiveData<List<BaseData>>()

    fun refreshData(finish: (result: Boolean, iPos: Int, channelCoverUrl: String, channelIntro: String, channelName: String) -> Unit) {
        loadJob?.cancel()
        iPos = 0
        loadMore(finish)
    }

    fun loadMore(finish: (result: Boolean, iPos: Int, channelCoverUrl: String, channelIntro: String, channelName: String) -> Unit) {

        val myUid = ServiceCenter.getService(ILoginModule::class.java).userId

        // GlobalScope is not tied to this ViewModel, so the job is kept and cancelled by hand in
        // refreshData and onCleared.
        loadJob = GlobalScope.launch {
            val localList = mutableListOf<BaseData>()
            if (iPos != 0) {
                taskInfoList.value?.let {
                    localList.addAll(it)
                }
            }

            KLog.info("ChannelDetailViewModel", "loadMore size:${localList.size}, pos:$iPos")

            val loadResult = repository.getLiveChannelTaskList(myUid, channelId, iPos, 50, 0L)
            channelCoverUrl  = loadResult.sChannelCoverUrl
            channelIntro = loadResult.sChannelIntro
            val channelName = loadResult.sChannelName
            localList.addAll(loadResult.list)

            KLog.info("ChannelDetailViewModel", "loadMore rsp size:${localList.size}, pos:${loadResult.page}")

            // LiveData.value must be set on the main thread, so the results are posted from there.
            launch(Dispatchers.Main) {
                iPos = loadResult.page
                taskInfoList.value = localList
                finish(true, iPos, channelCoverUrl, channelIntro, channelName)
            }

        }
    }

    fun isChannelCoverUrlInitialized(): Boolean = ::channelCoverUrl.isInitialized

    fun isChannelIntroInitialized(): Boolean = ::channelIntro.isInitialized

    override fun onCleared() {
        loadJob?.cancel()
        super.onCleared()
    }

}
