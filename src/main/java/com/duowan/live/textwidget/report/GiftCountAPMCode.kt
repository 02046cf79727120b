/*
 * Defines the APM report code for sticker gift count file-parse failures, reported under
 * STICKER_GIFT_COUNT.
 */
package com.duowan.live.textwidget.report

import com.dallevex.ciku.apm.function.AbsCode

class GiftCountAPMCode(code: Int, msg: String) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var FILE_ERROR = GiftCountAPMCode(-3001, "文件解析失败")
    }

    override fun func(): String {
        return "STICKER_GIFT_COUNT"
    }
}
