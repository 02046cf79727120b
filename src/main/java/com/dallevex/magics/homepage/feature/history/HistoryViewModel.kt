/*
 * Loads a user's watch history page by page and publishes the growing list, with time header rows,
 * through taskInfoList. refreshData resets the offset iPos and empties the list before calling
 * loadMore. loadMore appends the next page of up to 50 from the repository to whatever
 * taskInfoList already holds, then stores the offset the repository returns for the next call. The
 * caller's finish callback runs on the main dispatcher after the page is posted.
 */
package com.dallevex.magics.homepage.feature.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.TimeDivCategory
import com.dallevex.magics.homepage.core.model.WatchHistory
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val repository: Repository
) : ViewModel() {

    /**
     * This is the offset for the next page request. It is taken from the repository result and
     * reset to 0 by refreshData.
     */
    private var iPos = 0
    val taskInfoList = MutableLiveData<List<BaseData>>()

    fun refreshData(finish: (hasMore: Boolean, pos: Int) -> Unit) {
        iPos = 0
        taskInfoList.value = mutableListOf()
        loadMore(finish)
    }


    fun loadMore(finish: (hasMore: Boolean, pos: Int) -> Unit) {
        val login = ServiceCenter.getService(ILoginModule::class.java)
        val userId = login.getUserId()
        viewModelScope.launch {
            val list = mutableListOf<BaseData>()
            // Copying the current value first keeps the earlier pages. On refresh, this value is
            // the empty list set just before.
            taskInfoList.value?.let { list.addAll(it) }
            val result = repository.getUserWatchHistory(userId,iPos,50)
            iPos = result.second.toInt()

            val items = result.first
            // A tips result is appended unchanged, without headers. Otherwise every item is cast
            // to WatchHistory.
            val newItem = if(items.isTipsItem()){
                items
            }else{
                insertTimeCategory(result.first.map { it as WatchHistory })
            }
            list.addAll(newItem)
            taskInfoList.value = list
            launch(Dispatchers.Main) {
                finish(true, iPos)
            }
        }
    }

    private fun insertTimeCategory(watchHistories: List<WatchHistory>): List<BaseData> {
        val newList = mutableListOf<BaseData>()

        // newest first, grouped under a header per readable watch time
        val groupedList =
            watchHistories
                .sortedBy { it.watchTime }
                .reversed()
                .groupBy { it.watchTimeReadable }

        // groupBy keeps keys in first-seen order, so the groups run newest first. For example,
        // times 30, 10 and 20 labelled A, B and A give A(30, 20) and then B(10). Grouping covers
        // only this page, so an entry on the next page with the same label gets its own header.
        groupedList.forEach { (timeKey, list) ->
            newList.add(TimeDivCategory(timeKey))
            newList.addAll(list)
        }

        return newList
    }



}
