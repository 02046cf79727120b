package com.dallevex.magics.homepage.feature.mine.viewbinder

/**
 * 主播认证入口 Item
 */
data class Authenticate(
        val value: String = ""
)
