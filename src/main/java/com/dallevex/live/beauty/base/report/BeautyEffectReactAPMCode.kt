/*
 * Holds a single report code, 1000 for effect use from a mini program, tagged EFFECT_REACT by
 * func().
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class BeautyEffectReactAPMCode(code: Int, msg: String) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT_REACT = BeautyEffectReactAPMCode(1000, "小程序特效使用")
    }

    override fun func(): String {
        return "EFFECT_REACT"
    }
}
