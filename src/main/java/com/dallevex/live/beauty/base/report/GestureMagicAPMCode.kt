/*
 * Report codes for gesture magic, tagged GESTURE_MAGIC: 0 for a tap to use it and 3000 for its use
 * when going live. Each download or unzip failure code is the negative of its success code: 1000
 * and -1000, 2000 and -2000.
 */
package com.dallevex.live.beauty.base.report

import com.dallevex.ciku.apm.function.AbsCode

class GestureMagicAPMCode(code: Int, msg: String) : AbsCode(code, msg) {

    object Code {
        @JvmField
        var USE_GESTURE_MAGIC = GestureMagicAPMCode(0, "点击使用")
        @JvmField
        var DOWNLOAD_SUCCESS = GestureMagicAPMCode(1000, "下载成功")
        @JvmField
        var DOWNLOAD_FAILED = GestureMagicAPMCode(-1000, "下载失败")
        @JvmField
        var UNZIP_SUCCESS = GestureMagicAPMCode(2000, "解压成功")
        @JvmField
        var UNZIP_FAILED = GestureMagicAPMCode(-2000, "解压失败")
        @JvmField
        var USE_GESTURE_INFO = GestureMagicAPMCode(3000, "开播使用手势魔法")
    }

    override fun func(): String {
        return "GESTURE_MAGIC"
    }
}
