/*
 * Code reported under the DOWNLOAD_TRAFFIC function name; its one preset, 1000, marks download
 * traffic statistics.
 */
package com.dallevex.live

import com.dallevex.ciku.apm.function.AbsCode

class DownloadTrafficCode(code:Int,msg:String): AbsCode(code,msg) {

    override fun func(): String {
        return "DOWNLOAD_TRAFFIC"
    }

    object Code{
        var TRAFFIC_STATISTICS= DownloadTrafficCode(1000,"下载流量统计")

    }
}
