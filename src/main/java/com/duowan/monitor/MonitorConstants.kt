/*
 * Shared constants for metric reporting: request naming strings, byte-size units, the local
 * preference-store name, primary and overseas service and config endpoints, and the keys and
 * metric name used to report upload quality.
 */
package com.duowan.monitor

object MonitorConstants {
    const val FUNC_NAME = "reportDetailV2"
    const val SERVANT_NAME = "metric"
    const val REQUEST_KEY = "tReq"

    /**
     *1M
     */
    const val MB = 1024*1024


    /**
     * 1kb
     */
    const val KB = 1024

    /**
     * 监控参数保存本地SP的名字
     */
    const val MONITOR_SP_NAME = "monitor.report.sp"
    /**
     * Primary endpoints; the two below are the overseas pair.
     */
    const val SERVICE_URL = "https://statwup.primary.example"
    const val CONFIG_URL = "https://configapi.primary.example"

    const val SERVICE_OVERSEE_URL = "https://statwup.oversea.example"
    const val CONFIG_OVERSEE_URL = "https://configapi.oversea.example/"

    /**
     * 监控上报结果的Key
     */
    const val MONITOR_RESULT_REQUEST_KEY = "monitor.result.request"
    const val MONITOR_RESULT_FAILED_KEY = "monitor.result.fail"
    const val MONITOR_RESULT_SUCCESS_KEY = "monitor.result.success"
    const val MONITOR_RESULT_TOTAL_KEY = "monitor.result.total"
    const val MONITOR_RESULT_DISK_SUCCESS_KEY = "monitor.result.disk.success"
    const val MONITOR_RESULT_DISK_TOTAL_KEY = "monitor.result.disk.total"
    const val MONITOR_RESULT_DISK_FAIL_KEY = "monitor.result.disk.fail"

    /**
     * 上报监控结果的上报日志名称
     */
    const val MONITOR_REPORT_RESULT_METRICNAME = "mtp.monitor.report.quality"

}
