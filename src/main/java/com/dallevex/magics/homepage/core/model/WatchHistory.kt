/*
 * Immutable record of one watched live session, built either from explicit fields or from a
 * LiveHistory plus the watch time. The secondary constructor maps the LiveHistory fields in order,
 * derives the start-date text and the video type from status and replay links, then sets the day
 * label for the watch time.
 */
package com.dallevex.magics.homepage.core.model

import com.dallevex.magics.live.LiveRoomConstant
import com.duowan.Thor.AnchorInfo
import com.duowan.Thor.LiveChannel
import com.duowan.Thor.LiveHistory
import com.dallevex.mtp.utils.TimeUtil

data class WatchHistory(val taskId: Long,
                        val taskTitle: String,
                        val channel: LiveChannel,
                        val companyId: Int, val roomId: Long,
                        val anchroInfo: AnchorInfo,
                        val startTime: Long, val startTimeText: String,
                        val endTime: Long, val watchTime: Long, val imageUrl: String,
                        val type: Int, val visibility: Int, val reason: Int,
                        val replayUrl: MutableMap<Long, String>, val status: Int,
                        val videoType: VideoType = VideoType.LIVE) : BaseData() {

    /**
     * Only the LiveHistory constructor fills this in, so objects made with the primary constructor
     * keep it empty.
     */
    var watchTimeReadable: String = ""

    /**
     * lStartTime is multiplied by 1000 before formatting, so it is taken as seconds, while
     * watchTime goes to parseTimeYMD unscaled, so it is taken as milliseconds.
     */
    constructor(watchTime: Long, history: LiveHistory) :
            this(
                 history.lTaskId,
                 history.sTaskTitle,
                 history.tChannel,
                 history.iCompanyId,
                 history.lRoomId,
                 history.tAnchor,
                 history.lStartTime,
                 TimeUtil.parseTimeYMD(history.lStartTime * 1000),
                 history.lEndTime,
                 watchTime, history.sImageUrl,
                 history.iType, history.iVisibility, history.iReason,
                 history.mReplayUrl,
                 history.iStatus,
                 when {
                     history.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING -> VideoType.LIVE
                     // The null check keeps isNotEmpty from running on a null map; a finished task
                     // with a null or empty replay map falls to NONE.
                     history.iStatus == LiveRoomConstant.LIVE_TASK_FINISH && history.mReplayUrl != null -> when {
                         history.mReplayUrl.isNotEmpty() -> VideoType.PLACKBACK
                         else -> VideoType.NONE
                     }
                     else -> VideoType.NONE
                 }
                 ) {
        val sToday = TimeUtil.parseTimeYMD(System.currentTimeMillis())
        // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms before now.
        val yeatToday = TimeUtil.parseTimeYMD(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
        val sWatchTime = TimeUtil.parseTimeYMD(watchTime)
        // Compares whole date strings, so the time of day is ignored; today and yesterday win over
        // the plain date.
        watchTimeReadable = when {
            sToday == sWatchTime -> "今日"
            yeatToday == sWatchTime -> "昨日"
            else -> {
                // Any older date keeps its formatted text, with dashes swapped for dots.
                sWatchTime.replace("-", ".")
            }
        }
    }

}
