/*
 * Declares one callback that receives a boolean selection state.
 */
package com.dallevex.magics.login.ui.widget

interface UserPrivacyStatus {

    /**
     * 返回当前协议的选择状态
     */
    fun onPrivacyStatusChange(select: Boolean)
}
