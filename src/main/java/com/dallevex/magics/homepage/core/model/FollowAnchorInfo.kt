/*
 * Describes one anchor in the followed-anchors list. The secondary constructor maps a server
 * `SubUserInfo` into this data class, and each of its task entries becomes a `VideoTaskInfo`.
 */
package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.SubUserInfo

/**
 * 关注主播列表item
 */
data class FollowAnchorInfo(val anchorUid: Long,
                            val anchorName: String,
                            val roomId: Long,
                            val url: String,
                            val avatar: String,
                            val name: String,
                            val companyName: String,
                            val fans: String,
                            val liveTitle: String,
                            val attention: Int,
                            val attentionStr: String,
                            val followFans: Int,
                            val liveDescription: String = "",
                            val videos: List<VideoTaskInfo> = emptyList(),
                            var contationType: Int = 0
) : BaseData() {

    /**
     * `anchorName` and `name` both come from `sNick`, and `url` is always empty. `fans`,
     * `attentionStr` and `attention` all derive from `iAttention`. An empty or null company name
     * becomes "未知公司".
     */
    constructor(info: SubUserInfo) :
            this(info.lUid, info.sNick, info.lRoomId, "", info.sAvatarUrl,
                    info.sNick, if (info.sCompanyName.isNullOrEmpty()) "未知公司" else info.sCompanyName,
                    info.iAttention.toString(), info.sTitle,
                    info.iAttention, info.iAttention.toString(), info.iFollowerNum, videos = info.vTaskList.map { VideoTaskInfo(it) })

    /**
     * Logs only identity and counts, leaving out URLs, titles and the video list.
     */
    override fun toString(): String {
        return "anchorUid : $anchorUid, anchorName:${anchorName}, name:${name}, attention:${attention}, fans:${fans}"
    }
}
