@file:JvmName("FollowAnchorInfoKt")

package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo

/**
 * Placeholder task of type NONE with no anchor info. It reuses avatar as videoUrl and companyName
 * as profileRoom.
 */
fun FollowAnchorInfo.emptyVideoTaskInfo(): VideoTaskInfo =
        VideoTaskInfo(
                anchorInfo = AnchorInfo(),//没有主播信息
                iTaskType = VideoType.NONE,
                videoUrl = avatar,
                profileRoom = companyName,
                nick = anchorName
        )
