/*
 * Keeps running counters of metric uploads in one shared MonitorReportResult: requests, network
 * and disk successes and failures, disk totals and average request time. They are fed through
 * MonitorReportListener callbacks and through two aggregate update methods that return that same
 * live object. Each counter has a private running total that every callback increases by a delta
 * and writes back. In the main process, reportCache reads a result persisted in the database and
 * clears it there, then posts a metric detail built from it to MonitorThread to be flushed through
 * CollectorOptimizer.
 */
package com.duowan.monitor.core

import android.content.Context
import com.duowan.monitor.cache.MonitorResultDBHelper
import com.duowan.monitor.jce.MetricDetail
import com.duowan.monitor.mode.MonitorReportResult
import com.duowan.monitor.utility.MonitorThread
import com.duowan.monitor.utility.ProcessUtils
import com.dallevex.mtp.api.MTPApi

object MonitorReportResultHelper : MonitorReportListener {
    const val TAG = "MonitorReportResultHelper"


    /**
     * Running totals, one per counter field. Each callback adds its delta to the total, stores the
     * sum on the result object, then copies it back here.
     */
    private var mRequestTemp = 0
    private var mFailTemp = 0
    private var mSuccessTemp = 0
    private var mDiskTotalTemp = 0
    private var mDiskSuccessTemp = 0
    private var mDiskFailTemp = 0
    private var mDiskStartCountTemp = 0

    /**
     * Cumulative time and request count; the average is recomputed from these on every call.
     */
    private var mAverageTime = 0L
    private var mTotalRequestTime = 0L
    private var mTotalRequestCount = 0L

    /**
     * 数据上报结果
     */
    private var mMonitorReportResult = MonitorReportResult(0, 0, 0, 0, 0, 0, 0, 0, 0L)

    /**
     * 更新整个上报列表的结果，列表中的一个值
     */
    @Synchronized
    fun updateReportResult(
        metricDetails: ArrayList<MetricDetail>,
        isSuccess: Boolean
    ): MonitorReportResult {
        // The whole list counts as one outcome; five failed details add 5 to requestCount and 5 to
        // failCount.
        val reportDetailCount = metricDetails.size
        onAddOneRequest(reportDetailCount)
        if (isSuccess) {
            onAddTotalReportSuccess(reportDetailCount)
        } else {
            onAddTotalReportFail(reportDetailCount)
        }
        return mMonitorReportResult
    }

    @Synchronized
    fun uploadDiskReportResult(size: Int, isSuccess: Boolean): MonitorReportResult {
        if (isSuccess) {
            onAddDiskReportSuccess(size)
        } else {
            onAddDiskReportFail(size)
        }
        return mMonitorReportResult
    }

    @Synchronized
    override fun onAddTotalRequest() {
        // Incremented on the result directly, with no running total.
        mMonitorReportResult.totalCount++
    }

    @Synchronized
    override fun onAddOneRequest(requestCount: Int) {
        // For example, a running total of 3 plus a request of 4 stores 7 in both places.
        val totalRequestCount = requestCount + mRequestTemp
        mMonitorReportResult.requestCount = totalRequestCount
        mRequestTemp = mMonitorReportResult.requestCount
    }

    @Synchronized
    override fun onAddTotalReportFail(failCount: Int) {

        val countFail = failCount + mFailTemp
        mMonitorReportResult.failCount = countFail
        mFailTemp = mMonitorReportResult.failCount
    }


    @Synchronized
    override fun onAddTotalReportSuccess(successCount: Int) {
        val countSuccess = successCount + mSuccessTemp
        mMonitorReportResult.successCount = countSuccess
        mSuccessTemp = mMonitorReportResult.successCount
    }

    @Synchronized
    override fun onAddDiskTotal(count: Int) {
        val diskTotal = count + mDiskTotalTemp
        mMonitorReportResult.diskTotal = diskTotal
        mDiskTotalTemp = mMonitorReportResult.diskTotal
        MTPApi.LOGGER.debug(TAG, "onAddDiskTotal diskTotalCount = ${mMonitorReportResult.diskTotal} ")
    }

    override fun onAddDiskStartCount(count: Int) {
        val diskStartCounts = count + mDiskStartCountTemp
        mMonitorReportResult.diskStartCount = diskStartCounts
        mDiskStartCountTemp = mMonitorReportResult.diskStartCount
        MTPApi.LOGGER.debug(TAG, "onAddDiskStartCount diskStartCount = ${mMonitorReportResult.diskStartCount} ")
    }

    @Synchronized
    override fun onAddDiskReportSuccess(diskSuccessCount: Int) {
        val diskSuccess = diskSuccessCount + mDiskSuccessTemp
        mMonitorReportResult.diskSuccessCount = diskSuccess
        mDiskSuccessTemp = mMonitorReportResult.diskSuccessCount
        MTPApi.LOGGER.debug(TAG, "onAddDiskReportSuccess diskSuccessCount = ${mMonitorReportResult.diskSuccessCount} ")
    }

    @Synchronized
    override fun onAddDiskReportFail(diskFailCount: Int) {
        val diskFail = diskFailCount + mDiskFailTemp
        mMonitorReportResult.diskFailCount = diskFail
        mDiskFailTemp = mMonitorReportResult.diskFailCount
        MTPApi.LOGGER.debug(TAG, "onAddDiskReportFail diskFailCount = ${mMonitorReportResult.diskFailCount} ")
    }

    @Synchronized
    override fun onRequestAvgTime(time: Long, requestCount: Int) {
        // A time of 300 for 3 requests, followed by 100 for 1, gives 400 / 4 = 100. If the total
        // count is still 0, the Long division throws ArithmeticException.
        mTotalRequestTime += time
        mTotalRequestCount += requestCount
        MTPApi.LOGGER.debug(TAG, "mTotalRequestTime = $mTotalRequestTime , mTotalRequestCount = $mTotalRequestCount")
        mAverageTime = mTotalRequestTime / mTotalRequestCount
        mMonitorReportResult.avgTime = mAverageTime
        MTPApi.LOGGER.debug(TAG, "mAverageTime = $mAverageTime")
    }


    /**
     *  上报监控的结果
     */
    @Synchronized
    fun reportCache(onStatusChangeListener: OnStatusChangeListener, context: Context) {
        MTPApi.LOGGER.debug(TAG, "reportCache")
        val reportResult = readCache(context)
        // Work happens only when a cached result exists and the listener is a WupWriter. The zero
        // delay moves the write and flush onto MonitorThread instead of the caller's thread.
        if (reportResult != null && onStatusChangeListener is WupWriter) {
            MonitorThread.postDelayed({
                val monitorWriter = MonitorWriter()
                val metricDetail = monitorWriter.writeMonitorResultDetail(reportResult)
                // the cache is only read in the main process
                CollectorOptimizer.flushMetricsDetail(
                    metricDetail, "",
                    "main"
                )
            }, 0)
        }
    }


    /**
     * 从数据库读取上报结果
     */
    @Synchronized
    private fun readCache(context: Context): MonitorReportResult? {
        // readCache returns null outside the main process, so only the main process touches the
        // database.
        if (!ProcessUtils.isMainProcess(context)) {
            return null
        }
        val monitorReportResult = MonitorResultDBHelper.getInstance(context).queryReportResult()
        // Both valid and invalid results are cleared, so a stored result is
        // handed out at most once. The invalid one is only logged as an error.
        return if (monitorReportResult != null && monitorReportResult.isValid()) {
            MTPApi.LOGGER.info(TAG, "readCache = $monitorReportResult")
            clearCache(context)
            monitorReportResult
        } else if (monitorReportResult != null && monitorReportResult.isInValid()) {
            MTPApi.LOGGER.error(TAG, "invalid cache $monitorReportResult")
            clearCache(context)
            null
        } else {
            // A result that is missing, or neither valid nor invalid, is left in place.
            null
        }
    }

    /**
     * 每次取值后，清空数据库中的节点值
     */
    @Synchronized
    fun clearCache(context: Context) {
        // The stored result is reset by overwriting it with an all-zero result; nothing is
        // deleted.
        val emptyReportResult =
            MonitorReportResult(0, 0, 0, 0, 0, 0, 0, 0, 0L)
        MonitorResultDBHelper.getInstance(context).updateReportResult(emptyReportResult)
    }


    /**
     * 计算平均数
     */
    fun calculateAvgTime(metricDetails: ArrayList<MetricDetail>, endTime: Long): Long {
        // Averages endTime minus each detail's ITS, using integer division. With endTime 1000 and
        // ITS values 900 and 960, the result is (2000 - 1860) / 2 = 70. An empty list divides by
        // zero.
        val reportDetailCount = metricDetails.size
        var totalITSTime = 0L
        for (i in 1..reportDetailCount) {
            val metricDetail = metricDetails[i - 1]
            totalITSTime += metricDetail.getITS()
        }
        val totalServerTime = endTime * reportDetailCount
        return ((totalServerTime - totalITSTime) / reportDetailCount.toLong())
    }


}
