package com.dallevex.magics.homepage.core.model

//直播视频信息
@Deprecated("")
data class VideoInfo(val previewUrl: String = "",
                     val title: String = "",
                     val subTitle: String = "",
                     val type: VideoType = VideoType.LIVE,
                     val date: String = "",
                     val anchorName: String = "",
                     val attention: String = ""
)
