package com.dallevex.magics.homepage.feature.mine.viewbinder

/**
 * 播放历史Item
 */
data class History(
        val value: String = ""
)
