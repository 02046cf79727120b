/*
 * Holds a single report code, 1000 for the style reported when going live, tagged BEAUTY_STYLE by
 * func().
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class BeautyStyleAPMCode(code: Int, msg: String) : AbsCode(code, msg) {
    object Code {
        @JvmField
        var USE_STYLE = BeautyStyleAPMCode(1000, "开播风格上报")
    }

    override fun func(): String {
        return "BEAUTY_STYLE"
    }
}
