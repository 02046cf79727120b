/*
 * Defines APM result codes for the sticker download, unzip and apply steps, all reported under the
 * STICKER function name.
 */
package com.duowan.live.textwidget.report

import com.dallevex.ciku.apm.function.AbsCode

class StickerAPMCode(code: Int, msg: String) : AbsCode(code, msg){
    /**
     * Each step has a positive success code and its negative value for failure, for example 2000
     * and -2000 for unzip.
     */
    object Code {
        @JvmField
        var DOWNLOAD_SUCCESS = StickerAPMCode(1000, "下载成功")
        @JvmField
        var DOWNLOAD_FAILED = StickerAPMCode(-1000, "下载失败")
        @JvmField
        var UNZIP_SUCCESS = StickerAPMCode(2000, "解压成功")
        @JvmField
        var UNZIP_FAILED = StickerAPMCode(-2000, "解压失败")
        @JvmField
        var USE_SUCCESS = StickerAPMCode(3000, "应用成功")
        @JvmField
        var USE_FAILED = StickerAPMCode(-3000, "应用失败")
    }
    override fun func(): String {
        return "STICKER"
    }
}
