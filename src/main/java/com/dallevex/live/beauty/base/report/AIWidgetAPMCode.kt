/*
 * Report codes for AI widget effects, all tagged EFFECT by func(): 3000 when an effect is applied
 * and 4000 after ten seconds of rendering.
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class AIWidgetAPMCode(code: Int, msg: String) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var USE_EFFECT = AIWidgetAPMCode(3000, "应用特效")
        @JvmField
        var USE_EFFECT_TEN = AIWidgetAPMCode(4000, "渲染10s")
    }

    override fun func(): String {
        return "EFFECT"
    }
}
