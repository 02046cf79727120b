/*
 * Holds a single report code, 1000 for effect use, tagged BK_EFFECT by func().
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class BeautyEffectAPMCode(code: Int, msg: String) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT = BeautyEffectAPMCode(1000, "特效使用")
    }

    override fun func(): String {
        return "BK_EFFECT"
    }
}
