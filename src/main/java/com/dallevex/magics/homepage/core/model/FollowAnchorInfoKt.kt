@file:JvmName("FollowAnchorInfoKt")

package com.dallevex.magics.homepage.core.model

import com.duowan.Thor.AnchorInfo

/**
 * Placeholder task of type NONE with no anchor info. It reuses avatar as previewUrl.
 */
fun FollowAnchorInfo.emptyVideoTaskInfo(): VideoTaskInfo =
        VideoTaskInfo(
                anchorInfo = AnchorInfo(),//没有主播信息
                type = VideoType.NONE,
                previewUrl = avatar,
                companyName = companyName,
                anchorName = anchorName
        )
