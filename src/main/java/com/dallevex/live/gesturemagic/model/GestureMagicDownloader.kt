/*
 * Downloads the zip of one gesture magic item through the shared download API and registers itself
 * with DownloaderManager while the download runs. Success and failure both remove the task again,
 * and progress and errors are posted through the base loader's handler. The companion functions
 * work without a download. They check whether an item's unpacked directory exists and is
 * non-empty, and they reconcile the saved per-user gesture path with the item's current URL. The
 * saved path embeds an MD5 of the URL, so a changed URL shows up as a mismatched path.
 */
package com.dallevex.live.gesturemagic.model

import android.text.TextUtils

import com.duowan.auk.ArkUtils
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.downloader.DownloaderManager
import com.dallevex.live.downloader.TaskEntity
import com.dallevex.live.gesturemagic.event.AiGestureEvent
import com.dallevex.live.gesturemagic.base.BaseResource
import com.dallevex.live.gesturemagic.bean.GestureGroup
import com.dallevex.live.gesturemagic.bean.MagicItem
import com.dallevex.live.utils.cache.MD5

import java.io.File

/**
 * The item may be null; then the task id becomes the string "null" and doJob starts no download.
 */
class GestureMagicDownloader(var magicItem: MagicItem?) : AbstractLoader(null) {

    /**
     * This instance field has the same value as the companion constant of the same name and hides
     * it inside the instance.
     */
    val DIR_NAME: String = "GestureMagicV2"

    var baseResource: BaseResource = BaseResource(DIR_NAME)

    init {
        // The task id is the item id as text, for example 42 becomes "42", and it identifies this
        // loader to DownloaderManager.
        mTaskEntity = TaskEntity.Builder().taskId(magicItem?.id.toString()).build()
    }

    /**
     * The task is marked running and registered before the file work starts, so it is listed even
     * if the download API is missing.
     */
    override fun doJob() {
        super.doJob()
        isRunning = true
        DownloaderManager.getInstance().addTask(this)

        //构造zip文件的路径
        val zipFilePath = baseResource.getFilePath(magicItem?.id.toString(), magicItem?.fileMd5, magicItem?.fileUrl)
        val zipFile = File(zipFilePath)
        if (zipFile.exists()) {
            zipFile.delete()
        }
        magicItem?.let {
            downloadZipFile(it.fileUrl, zipFile.parent, zipFile.name)
        }
    }

    /**
     * Clears the running flag and posts the error runnable to the handler. Task removal is not
     * done here.
     */
    protected fun handleError() {
        isRunning = false
        mHandler.post(mErrorRunnable)
    }

    private fun handleProgress() {
        mHandler.post(mProgressRunnable)
    }

    /**
     * The base class handles success first, then the task is removed from DownloaderManager
     * through updateItemStatus.
     */
    override fun doActionAfterSuccess() {
        super.doActionAfterSuccess()
        updateItemStatus()
    }

    protected fun updateItemStatus() {
        doActionAfterUpdateStatus()
    }

    private fun doActionAfterUpdateStatus() {
        DownloaderManager.getInstance().removeTask(this)
    }

    /**
     * Called when failed.
     * 下载失败后删除任务
     */
    override fun doActionAfterFailure() {
        // Calls the base failure handling, then removes the task, as the success path does.
        super.doActionAfterFailure()
        DownloaderManager.getInstance().removeTask(this)
    }

    /**
     * 下载手势zip包
     */
    private fun downloadZipFile(url: String, dir: String, fileName: String) {
        // When no download API is available, the task fails at once.
        val downloadApi = BaseApi.getDownloadApi() ?: return handleError()
        // The download is queued at user-action priority under the gesture_magic tag, into the
        // parent directory and file name of the zip path built in doJob.
        downloadApi.downloadZip(
            url,
            dir,
            fileName,
            DownloadApi.PRIORITY_USER_ACTION,
            "gesture_magic",
                    object : DownloadCallback {
                        override fun onSuccess(url: String, parentPath: String, fileName: String) {
                            doActionAfterSuccess()
                        }

                        override fun onFailed(
                            url: String,
                            parentPath: String,
                            fileName: String,
                            throwable: Throwable
                        ) {
                            // A failure follows the same route as a missing download API; the item
                            // URL is logged afterwards.
                            handleError()
                            L.error(TAG, "download zip fail ${magicItem?.fileUrl}")
                        }

                        override fun onProgress(
                            url: String,
                            parentPath: String,
                            fileName: String,
                            progress: Int,
                            currentSize: Long,
                            totalSize: Long
                    ) {
                            // The progress value is stored before the runnable is posted, so the
                            // runnable can read the latest percentage.
                            mProgress = progress.toFloat()
                            handleProgress()
                        }
                    }
        )
    }

    /**
     * The companion holds one shared BaseResource for the same directory name, used by
     * setItemSelected.
     */
    companion object {
        const val DIR_NAME = "GestureMagicV2"
        const val TAG = "GestureMagicDownloader"
        val resource: BaseResource = BaseResource(DIR_NAME)


        /**
         * 设置检测文件
         * @param item
         * @param isFileExist 判断zip资源是否存在本地
         */
        fun setItemSelected(item: MagicItem, group: GestureGroup, isFileExist: Boolean) {
            // The path saved for this group and the current user, possibly empty.
            val filePath1 = GestureMagicConfig.getGestureGroupPathByGroup(
                group,
                BaseApi.getUserId().lUid
            )
            // The MD5 of the item URL's bytes. A saved path that contains it was saved for this
            // exact URL.
            val md5: String = MD5.getMD5(item.fileUrl.toByteArray())

            // If the saved path matches this URL and the files are present, the item is just
            // marked selected. If they are missing, the saved value is cleared and a clear event
            // (isClear true) carries the old path.
            if (!TextUtils.isEmpty(filePath1) && filePath1.contains(md5)) {
                if (isFileExist) {
                    //已下载资源，标记为选中
                    item.setSelected(true)
                } else {
                    //清除记录值
                    val gesturemagicSdkInfo = group.getGesturemagicSdkInfo()
                    GestureMagicConfig.cleanGestureGroupValue(
                        gesturemagicSdkInfo,
                        BaseApi.getUserId().lUid
                    )
                    ArkUtils.send(
                        AiGestureEvent.SetAiGesturePath(
                            AiGestureEvent.SetAiGesturePathBean(
                                gesturemagicSdkInfo,
                                filePath1,
                                true
                            )
                        )
                    )
                }
                // When the MD5 matches, the method ends here whether the files exist or not, so
                // the rename below is skipped.
                return
            }
            //路径位于该资源目录下但md5不一致时，重命名为新路径
            if (!TextUtils.isEmpty(filePath1) && filePath1.contains(resource.getDirectoryPathByKey(item.id.toString()))) {
                // The move only happens when the old path is a non-empty directory; otherwise
                // nothing changes.
                if (isExist(filePath1)) {
                    val newFilePath = resource.getFilePath(item.id.toString(), md5)
                    //修改文件标记值
                    val sourceFile = File(filePath1)
                    // The result of renameTo is not checked, so the item is marked ready below
                    // even if the move fails.
                    sourceFile.renameTo(File(newFilePath))

                    item.setSelected(true)
                    item.setProgress(100)

                    //保存在本地
                    GestureMagicConfig.setGestureGroupPathByItem(item, BaseApi.getUserId().lUid)
                    // The path returned by this save is the one sent in the set event, with
                    // isClear false.
                    val filePath =
                        GestureMagicConfig.setGestureGroupPathByItem(item, BaseApi.getUserId().lUid)
                    ArkUtils.send(
                        AiGestureEvent.SetAiGesturePath(
                            AiGestureEvent.SetAiGesturePathBean(
                                item.gestureGroup.gesturemagicSdkInfo,
                                filePath,
                                false
                            )
                        )
                    )
                    L.info(
                        TAG,
                        "begin renameTo===name:" + item.pasterName + ",oldpath:" + filePath1 + ",newpath:" + newFilePath
                    )
                }
            }
        }

        /**
         * 设置item的进度
         * @param item
         */
        fun setItemProgress(item: MagicItem): Boolean {
            // Builds its own resource for the same directory and checks the same path that doJob
            // uses for the zip.
            val baseResource: BaseResource = BaseResource(DIR_NAME)
            val filePath =
                baseResource.getFilePath("${item.id}", item.fileMd5, item.fileUrl)
            // An empty path means the item cannot be located, so it is reported as not ready.
            if (TextUtils.isEmpty(filePath)) {
                return false
            }
            val file = File(filePath)
            // Only a non-empty directory counts as ready and sets progress to 100. A plain file, a
            // missing path or an empty directory returns false and leaves the progress unchanged.
            if (file.exists() && file.isDirectory) {
                val childFiles = file.listFiles()
                if (childFiles != null && childFiles.isNotEmpty()) {
                    item.setProgress(100)
                    return true
                }
            }
            return false
        }

        /**
         * 是否存在，如果存在并且目录非空
         * @param path
         * @return
         */
        fun isExist(path: String): Boolean {
            // An empty path is false, as is a plain file or an empty directory. listFiles
            // returning null also counts as not existing.
            if (TextUtils.isEmpty(path)) {
                return false
            }
            val file = File(path)
            if (file.exists() && file.isDirectory) {
                val childFiles = file.listFiles()
                if (childFiles != null && childFiles.isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }

}
