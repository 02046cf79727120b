/*
 * Data rendered by LoginItemViewBinder: avatar source, name, description and zxid.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

data class LoginInfo(
        val uid: Long,
        val avatar: String,
        val name: String,
        val description: String,
        val zxid: Long
)
