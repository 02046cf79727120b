/*
 * Holds one channel's cover URL, intro, name, item list and page number.
 */
package com.dallevex.magics.homepage.core.model

data class ChannelDetail(
        var sChannelCoverUrl: String,
        var sChannelIntro: String,
        var list: List<BaseData>,
        var page: Int,
        var sChannelName: String
)
