/*
 * Abstract channel item whose subclasses supply name, id, videos and reminder flag, while selected
 * and editMode hold mutable state that starts false.
 */
package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo

abstract class SubscribeChannel: BaseData() {
    abstract val channelName: String
    abstract val lChannelId: Long
    abstract val videoFirst: VideoTaskInfo
    open val videoSecond: VideoTaskInfo = VideoTaskInfo(AnchorInfo())
    abstract val videos:List<VideoTaskInfo>
    /**
     * Read from Java as isReminder(); 1 means reminders are on for the channel.
     */
    abstract val isReminder: Int
    var selected: Boolean = false
    @get:JvmName("isEditMode")
    var editMode: Boolean = false

    /**
     * Gives Java callers channelId() for lChannelId.
     */
    @JvmName("channelId")
    fun getLChannelId(): Long {
        return lChannelId
    }
}
