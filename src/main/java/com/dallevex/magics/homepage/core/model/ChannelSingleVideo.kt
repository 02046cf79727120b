/*
 * Holds a subscribed channel's video data for the home page: channel name, id, reminder flag and
 * its videos, with the first video kept separately. By default `videos` holds only `videoFirst`.
 */
package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.SubChannelInfo

/**
 * 视频对象
 */
data class ChannelSingleVideo(override val channelName : String = "",
                              override val lChannelId : Long = -1, override val isReminder:Int=0,
                              override val videoFirst: VideoTaskInfo = VideoTaskInfo(AnchorInfo()),
                              override val videos : List<VideoTaskInfo> = listOf(videoFirst)) : SubscribeChannel() {

    /**
     * Builds the item from channel info plus its video list. `videoList.first()` throws on an
     * empty list, so callers must pass at least one video.
     */
    constructor(it : SubChannelInfo, videoList : List<VideoTaskInfo>) :
            this(it.sChannelName, it.lChannelId, it.isReminder ,videoList.first(), videoList)
}
