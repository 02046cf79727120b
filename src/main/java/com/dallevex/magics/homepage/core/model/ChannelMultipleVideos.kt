/*
 * A subscribe-channel entry with two leading videos and a video list; by default that list is just
 * those two.
 */
package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.SubChannelInfo

data class ChannelMultipleVideos(
    override val channelName: String = "",
    override val lChannelId: Long = -1,
    override val isReminder: Int = 0,
    override val videoFirst: VideoTaskInfo =
        VideoTaskInfo(AnchorInfo()),
    override val videoSecond: VideoTaskInfo =
        VideoTaskInfo(AnchorInfo()),
    override val videos:List<VideoTaskInfo> = listOf(videoFirst,videoSecond)
) : SubscribeChannel() {
    /**
     * videoList needs at least two entries, because first() and [1] throw on shorter lists. The
     * whole list becomes videos.
     */
    constructor(it: SubChannelInfo, videoList:List<VideoTaskInfo>): this(
        it.sChannelName,
        it.lChannelId,
        isReminder = it.isReminder,
        videoFirst =videoList.first(),
        videoSecond=videoList[1],
        videos = videoList
    )
}
