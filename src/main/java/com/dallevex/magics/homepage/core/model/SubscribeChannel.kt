package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo

open class SubscribeChannel: BaseData() {
    val channelName: String = ""
    val lChannelId: Long = -1L
    val videoFirst: VideoTaskInfo = VideoTaskInfo(AnchorInfo())
    val videoSecond: VideoTaskInfo = VideoTaskInfo(AnchorInfo())
    val videos:List<VideoTaskInfo> = listOf()
    /**
     * Private and read only through isReminder(); nothing in this class changes it from 0.
     */
    private var isReminder: Int = 0
    var selected: Boolean = false
    var isEditMode: Boolean = false

    fun isReminder(): Int {
        return isReminder
    }
}
