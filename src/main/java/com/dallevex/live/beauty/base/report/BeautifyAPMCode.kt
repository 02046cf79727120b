/*
 * Report codes tagged BEAUTIFY by func(): 1000 and 1001 cover beauty sync and recovery, 2000 a
 * successful panel change, and 3000 beauty use when going live. Each code is a shared,
 * reassignable JvmField var.
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class BeautifyAPMCode(code: Int, msg: String?) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var SYNC_BEAUTY = BeautifyAPMCode(1000, "美颜同步")
        @JvmField
        var RECOVER_BEAUTY = BeautifyAPMCode(1001, "美颜恢复")
        @JvmField
        var CHANGE_BEAUTY = BeautifyAPMCode(2000, "面板修改成功")
        @JvmField
        var USING_BEAUTY_LIVE = BeautifyAPMCode(3000, "开播使用美颜")
    }

    override fun func(): String {
        return "BEAUTIFY"
    }
}
