/*
 * Downloads files over HTTP through OkDownload tasks built on OkGo, saving each to a ".temp" file
 * first and then either renaming it to the requested name or, for zip requests, unpacking it. All
 * public entry points make sure the parent path ends in a separator and then funnel into
 * downloadInner, which checks the input, registers a listener and starts a task keyed by the full
 * target path. A finished download passes through handleDownloadSuccess and, for zips, upZip.
 * Every path ends in callbackSuccess or callbackFail, which deliver on the main thread and send
 * statistics through Func.report. Per-func traffic counters live in OkDownload's shared instance.
 */
package com.dallevex.live.okgo

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.DownloadCode
import com.dallevex.live.DownloadTrafficCode
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.common.api.download.IDownloadTask
import com.dallevex.live.common.api.thread.IThreadAPI
import com.dallevex.live.okgo.okserver.OkDownload
import com.dallevex.live.okgo.okserver.download.DownloadListener
import com.dallevex.live.okgo.okserver.task.ReportData
import com.dallevex.live.upzip.UpZipUtil
import com.dallevex.mtp.utils.FileUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.utils.HttpUtils
import java.io.File
import java.util.HashMap

/**
 * Implements DownloadApi with no state of its own; all task state is held by OkDownload and looked
 * up by tag.
 */
class OkGoDownloader : DownloadApi {

    override fun download(url: String, parentPath: String, fileName: String,
                          func: String, callback: DownloadCallback): IDownloadTask? {
        return download(url, parentPath, fileName, DEFAULT_PRIORITY, func, callback)
    }

    override fun download(url: String, parentPath: String, fileName: String,
                          priority: Int, func: String, callback: DownloadCallback): IDownloadTask? {
        // Example: parentPath "/a/b" becomes "/a/b/", so with fileName "x.png" the tag is
        // "/a/b/x.png", which is also the final target path.
        val parentPathLoc = if (parentPath.endsWith(File.separator)) parentPath else parentPath + File.separator
        // The useDir of 1 is stored but only read in upZip, which this non-zip call never reaches.
        return downloadInner(parentPathLoc + fileName, url, parentPathLoc, fileName, priority, false, 1, func, callback)
    }

    override fun downloadZip(url: String, parentPath: String, fileName: String,
                             func: String, callback: DownloadCallback): IDownloadTask? {
        return downloadZip(url, parentPath, fileName, DEFAULT_PRIORITY, func, callback)
    }

    override fun downloadZip(url: String, parentPath: String, fileName: String, priority: Int,
                             func: String, callback: DownloadCallback): IDownloadTask? {
        val parentPathLoc = if (parentPath.endsWith(File.separator)) parentPath else parentPath + File.separator
        return downloadInner(parentPathLoc + fileName, url, parentPathLoc, fileName, priority, true, 1, func, callback)
    }

    override fun downloadZip(url: String, parentPath: String, fileName: String, priority: Int, useDir: Int,
                             func: String, callback: DownloadCallback): IDownloadTask? {
        val parentPathLoc = if (parentPath.endsWith(File.separator)) parentPath else parentPath + File.separator
        // useDir selects the unzip layout in upZip: 1 extracts into a folder that is then renamed
        // to fileName, 2 extracts straight into the parent, and 3 also extracts into the parent
        // but passes fileName to UpZipUtil.
        return downloadInner(parentPathLoc + fileName, url, parentPathLoc, fileName, priority, true, useDir, func, callback)
    }

    private fun downloadInner(tag: String, url: String, parentPath: String, fileName: String, priority: Int,
                              isZip: Boolean, useDir: Int, func: String, callback: DownloadCallback?): IDownloadTask? {
        L.info(TAG, "download() called with: tag = $tag, url = $url, parentPath = $parentPath, fileName = $fileName, priority = $priority, isZip = $isZip, func = $func")
        // Bad input is reported through the callback, and null is returned without creating any
        // task.
        if (!checkUrlAndPath(url, parentPath, fileName, func, callback)) return null
        var _fileName = fileName
        // Example: zip name "skin" is downloaded as "skin.zip.temp", while "skin.zip" gets only
        // ".temp" appended.
        if (isZip && !_fileName.endsWith(EXTENSION_ZIP))
            _fileName += EXTENSION_ZIP
        val tempFileName = _fileName + EXTENSION_TEMP
        // extra1 keeps the caller's original fileName, without any added ".zip", for the final
        // rename and for every callback; extra2 carries useDir to upZip; the tag is also passed to
        // the listener.
        OkDownload.request<File>(tag, OkGo.get(url))
                .priority(priority)
                .folder(parentPath)
                .fileName(tempFileName)
                .extra1(fileName)
                .extra2(useDir)
                .function(func)
                .save()
                .register(object : DownloadListener(tag) {
                    override fun onStart(progress: Progress) {

                    }

                    override fun onProgress(progress: Progress) {
                        // Progress is not forwarded while the task is paused; with a null
                        // callback, nothing is forwarded anyway.
                        if (callback != null && progress.status == Progress.PAUSE) return
                        // The percentage is truncated, so a fraction of 0.257 gives 25.
                        callback?.onProgress(progress.url, progress.folder,
                                progress.extra1 as String,
                                (progress.fraction * 100).toInt(),
                                progress.currentSize, progress.totalSize)
                    }

                    override fun onError(progress: Progress) {
                        callbackFail(progress, callback, progress.exception, DownloadCode.Code.DOWNLOAD_FAIL)
                    }

                    override fun onFinish(file: File, progress: Progress) {
                        handleDownloadSuccess(file, progress, isZip, callback)
                    }

                    override fun onRemove(progress: Progress) {
                    }

                })
                .start()
        // The returned handle holds only the tag, which stopDownload uses to find the live task.
        return OkGoDownloadTask(tag)
    }

    private fun checkUrlAndPath(url: String, parentPath: String, fileName: String,
                                func: String, callback: DownloadCallback?): Boolean {
        // A standalone Progress is built so that failure reports and callbacks still carry the
        // url, folder, fileName and func, even though no task exists yet.
        val progress = Progress()
        progress.url = url
        progress.extra3 = ReportData().apply { this.function = func }
        progress.folder = parentPath
        progress.extra1 = fileName
        if (TextUtils.isEmpty(url)) {
            // The url is replaced with the text "null" so that the report has a value for it.
            progress.url = "null"
            callbackFail(progress, callback, IllegalStateException("url is empty"), DownloadCode.Code.DOWNLOAD_FAIL)
            return false
        }
        // Through the public overloads, parentPath always ends in a separator and so is never
        // empty here; only an empty fileName can trigger this branch.
        if (TextUtils.isEmpty(parentPath) || TextUtils.isEmpty(fileName)) {
            callbackFail(progress, callback, IllegalStateException("path is wrong"), DownloadCode.Code.DOWNLOAD_FAIL)
            return false
        }
        return true
    }

    private fun handleDownloadSuccess(downloadedFile: File, progress: Progress,
                                      isZip: Boolean, callback: DownloadCallback?) {
        // Download success is reported before any rename or unzip, so a later failure produces
        // both a DOWNLOAD_SUCCESS and an UP_ZIP_FAIL report.
        reportDownloadSuccess(progress)
        if (isZip) {
            val runnable = Runnable { upZip(downloadedFile, progress, callback) }
            // Unzipping runs through the thread API when one is available, and otherwise on the
            // current listener thread.
            val threadApi: IThreadAPI? = BaseApi.getThreadAPI()
            if (threadApi != null) {
                threadApi.executorAsync(runnable)
            } else {
                runnable.run()
            }
        } else {
            // progress.fileName is the temp name, for example "x.png.temp", and it is renamed to
            // extra1 "x.png" in the same folder; rename failures already report and call back
            // inside renameToResultName.
            val result = renameToResultName(progress.fileName, progress.extra1 as String,
                    progress.folder, progress, callback)
            if (result) {
                callbackSuccess(progress, callback)
            }
        }
    }

    private fun upZip(downloadedFile: File, progress: Progress, callback: DownloadCallback?) {
        // elapsedRealtime is used so that the measured unzip time is not affected by wall-clock
        // changes.
        val startUpzipTime = SystemClock.elapsedRealtime()
        var finish: Boolean = false
        var dir: Int = 1
        try {
            // If extra2 is not an Int, the cast throws and the download ends as UP_ZIP_FAIL; a
            // value outside 1 to 3 leaves finish false, so no callback fires, though the archive
            // is still deleted.
            dir = progress.extra2 as Int
            when (dir) {
                1 -> {
                    // Example: "skin.zip.temp" becomes "skin.temp", the archive is extracted into
                    // parent/skin.temp, and that folder is then renamed to extra1, for example
                    // "skin".
                    val tempPath = downloadedFile.name.replace(".zip", "")
                    UpZipUtil.unZipFolder(downloadedFile.absolutePath,
                            File(downloadedFile.parent, tempPath).absolutePath,
                            null, dir)
                    val result = renameToResultName(tempPath, progress.extra1 as String,
                            progress.folder, progress, callback)
                    finish = result
                }
                2 -> {
                    UpZipUtil.unZipFolder(downloadedFile.absolutePath,
                            File(downloadedFile.parent).absolutePath,
                            null, dir)
                    // This always sets finish to true once unZipFolder returns without throwing.
                    finish = finish or true
                }
                3 -> {
                    UpZipUtil.unZipFolder(downloadedFile.absolutePath,
                            File(downloadedFile.parent).absolutePath,
                            progress.extra1 as String, dir)
                    finish = finish or true
                }
            }

            if (finish) {
                val param = HashMap<String, Any?>()
                fillBaseReportParams(progress, param)
                // Unzip duration in milliseconds, measured from the start of upZip.
                param["time"] = SystemClock.elapsedRealtime() - startUpzipTime
                param["dir"] = dir
                Func.report(DownloadCode.Code.UP_ZIP_SUCCESS, param)
                callbackSuccess(progress, callback)
            }
        } catch (e: Throwable) {
            L.info(TAG, "onFinish: unZipFolder: " + Log.getStackTraceString(e))
            callbackFail(progress, callback, e, DownloadCode.Code.UP_ZIP_FAIL)
        } finally {
            // The downloaded archive is deleted whatever the outcome, and the boolean result of
            // delete is logged.
            L.info(TAG, "upZip: ${downloadedFile.delete()}")
        }
    }

    private fun renameToResultName(tempFileName: String, resultFileName: String,
                                   parent: String, progress: Progress,
                                   callback: DownloadCallback?): Boolean {
        val unzipFile = File(parent, tempFileName)
        val correctFile = File(parent, resultFileName)
        // Any existing file or directory at the target is removed first so that the rename can
        // take its place.
        FileUtils.removeDirOrFile(correctFile)
        val result: Boolean
        try {
            // File.renameTo reports most failures by returning false rather than throwing, so both
            // the exception and the false result are turned into UP_ZIP_FAIL.
            result = unzipFile.renameTo(correctFile)
        } catch (e: Throwable) {
            callbackFail(progress, callback, e, DownloadCode.Code.UP_ZIP_FAIL)
            return false
        }
        if (!result) {
            callbackFail(progress, callback, IllegalStateException("renameTo failed, tempPath = ${unzipFile.absolutePath}, resultPath = ${correctFile.absolutePath}"), DownloadCode.Code.UP_ZIP_FAIL)
            return false
        }
        return true
    }

    private fun callbackSuccess(progress: Progress, callback: DownloadCallback?) {
        // On the main thread the callback runs directly; otherwise it is posted to the UI thread,
        // and the pause check runs again inside the post because the status may change before it
        // executes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (callback != null && progress.status == Progress.PAUSE) return
            callback?.onSuccess(progress.url, progress.folder, progress.extra1 as String)
        } else {
            HttpUtils.runOnUiThread {
                if (callback != null && progress.status == Progress.PAUSE) return@runOnUiThread
                callback?.onSuccess(progress.url, progress.folder, progress.extra1 as String)
            }
        }
    }

    private fun callbackFail(progress: Progress, callback: DownloadCallback?,
                             exception: Throwable, statisticCode: DownloadCode) {
        // Failures are likewise always delivered and reported on the main thread, whichever thread
        // detected them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callbackFailImpl(progress, callback, exception, statisticCode)
        } else {
            HttpUtils.runOnUiThread {
                callbackFailImpl(progress, callback, exception, statisticCode)
            }
        }
    }

    private fun callbackFailImpl(progress: Progress, callback: DownloadCallback?,
                                 exception: Throwable, statisticCode: DownloadCode) {
        // Error message, priority and worker thread are added on top of the base func, url and
        // size fields before reporting.
        val param = HashMap<String, Any?>()
        fillBaseReportParams(progress, param)
        val data = progress.extra3 as ReportData
        param["error"] = exception.message
        param["priority"] = progress.priority
        param["thread"] = data.thread
        Func.report(statisticCode, param)
        callback?.onFailed(progress.url, progress.folder, progress.extra1 as String, exception)
    }

    private fun reportDownloadSuccess(progress: Progress) {
        val param = HashMap<String, Any?>()
        fillBaseReportParams(progress, param)
        val extra = progress.extra3 ?: null
        if (extra is ReportData) {
            // Example: queueTime 100, startTime 150 and endTime 400 give a queue_time of 50 and a
            // download_time of 250.
            param["queue_time"] = extra.startTime - extra.queueTime
            param["download_time"] = extra.endTime - extra.startTime
            param["priority"] = progress.priority
            param["thread"] = extra.thread
        }
        Func.report(DownloadCode.Code.DOWNLOAD_SUCCESS, param)
    }

    private fun fillBaseReportParams(progress: Progress, param: MutableMap<String, Any?>) {
        val extra = progress.extra3 ?: null
        if (extra is ReportData) {
            param["func"] = extra.function
        }
        param["url"] = progress.url
        // Size is reported in kilobytes as a float, so 2048 bytes becomes 2.0.
        param["size"] = progress.totalSize / 1024f
    }

    override fun stopDownload(downloadTask: IDownloadTask) {
        if (downloadTask is OkGoDownloadTask) {
            // If no task exists for the tag, for example because it was never created, getTask
            // gives null and nothing is removed.
            val okDownload = OkDownload.getInstance().getTask(downloadTask.tag)
            okDownload?.remove()
        } else {
            L.error(TAG, "stopDownload: downloadTask is not OkGoDownloadTask")
        }
    }

    override fun startTrafficStatistics(func: String) {
        OkDownload.getInstance().startTrafficStatistics(func)
    }

    override fun trafficStatisticsPeriod(func: String, periodMillis: Long) {
        startTrafficStatistics(func)
        // The end report is posted to the main handler, so it fires periodMillis after the
        // counters start.
        ArkValue.gMainHandler.postDelayed(Runnable {
            endTrafficStatistics(func)
        }, periodMillis)
    }

    override fun endTrafficStatistics(func: String) {
        val trafficStatistics = OkDownload.getInstance().getTrafficStatistics(func)
        val param = HashMap<String, Any?>()
        param["func"] = func
        // Traffic is divided by 1024 so that it is reported in kilobytes.
        param["traffic"] = trafficStatistics / 1024
        Func.report(DownloadTrafficCode.Code.TRAFFIC_STATISTICS, param)
    }

    companion object {

        private const val TAG = "OkGoDownloader"
        private const val EXTENSION_ZIP = ".zip"
        private const val EXTENSION_TEMP = ".temp"
        /**
         * Priority used by the overloads that take none.
         */
        private const val DEFAULT_PRIORITY = 200
    }
}
