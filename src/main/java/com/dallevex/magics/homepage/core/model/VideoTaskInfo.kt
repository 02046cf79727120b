/*
 * Holds display fields for one video task card, either supplied directly or derived from a
 * LiveTaskInfo by the secondary constructor, which flattens anchor fields into strings and maps
 * the task status to a VideoType.
 */
package com.dallevex.magics.homepage.core.model

import com.dallevex.magics.live.LiveRoomConstant
import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.LiveTaskInfo
import com.dallevex.mtp.utils.TimeUtil

data class VideoTaskInfo(
    val anchorInfo: AnchorInfo,
    val lTaskId: Long = -1,
    val lChannelId: Long = -1,
    val previewUrl: String = "",
    val taskName: String = "",
    val subTitle: String = "",
    val type: VideoType = VideoType.LIVE,
    val date: String = "",
    val anchorName: String = "",
    val attention: String = "",
    val anchorAvatarUrl: String = "",
    val companyName: String = ""
) :
    BaseData() {
    /**
     * subTitle stays at its empty default, and attention gets the online user count as text.
     */
    constructor(taskInfo: LiveTaskInfo) : this(
        anchorInfo = taskInfo.tAnchorInfo,
        lTaskId = taskInfo.lTaskId,
        lChannelId = taskInfo.lChannelId,
        previewUrl = taskInfo.sImageUrl,
        taskName = taskInfo.sTaskName,
        type = if (taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
            VideoType.LIVE
        } else if (taskInfo.isReplay == 1 && taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_FINISH) {
            VideoType.PLACKBACK
        } else {
            VideoType.NONE
        },
        date = TimeUtil.parseTimeYMD(taskInfo.lStartTime * 1000),
        anchorName = taskInfo.tAnchorInfo.sNick,
        attention = taskInfo.iOnlineUserCount.toString(),
        anchorAvatarUrl = taskInfo.tAnchorInfo.sAvatarUrl,
        companyName = taskInfo.sCompanyName
    )
}
