/*
 * Result codes reported under the DOWNLOAD function name: positive codes mark success and negative
 * ones failure, ±1000 for download and ±2000 for unzip.
 */
package com.dallevex.live

import com.dallevex.ciku.apm.function.AbsCode

class DownloadCode(code: Int, msg: String) : AbsCode(code, msg) {
    override fun func(): String {
        return "DOWNLOAD"
    }

    object Code {
        var DOWNLOAD_SUCCESS = DownloadCode(1000, "下载成功")
        val DOWNLOAD_FAIL = DownloadCode(-1000, "下载失败")
        var UP_ZIP_SUCCESS = DownloadCode(2000, "解压成功")
        var UP_ZIP_FAIL = DownloadCode(-2000, "解压失败")
    }
}
