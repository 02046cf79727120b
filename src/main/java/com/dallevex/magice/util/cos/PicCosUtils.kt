/*
 * Uploads pictures through COSUtils under generated keys and fetches them over plain HTTP into a
 * fixed cache path. A key that already holds a full http address is fetched directly. The download
 * listener is called on a background thread named "cos-download", not on the main thread.
 */
package com.dallevex.magice.util.cos

import android.content.Context
import android.net.Uri
import com.dallevex.magice.util.RuntimeInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Chat pictures in COS: upload a local picture and hand back its address, or fetch a picture by
 * its key (or address) into the app's cache, once.
 */
object PicCosUtils {

    interface UpLoadListener {
        fun onProgress(percent: Int)

        fun onStateChanged(state: String)

        fun onSuccess(url: String)

        fun onFailed(code: Int, message: String)
    }

    interface DownLoadListener {
        fun onStateChanged(msg: String)

        fun onProgress(progress: Int)

        fun onSuccess(url: String)

        fun onFailed(code: Int, msg: String)
    }

    /** The key is "pic-" with a new id and the file's extension. */
    @JvmStatic
    fun startUpLoadPic(path: String, listener: UpLoadListener) {
        val context = RuntimeInfo.getAppContext()
        val file = File(path)
        // Example: "/sdcard/a/photo.jpg" gives "pic-<random UUID>.jpg", and a file with no
        // extension gives just "pic-<random UUID>".
        val key = "pic-" + UUID.randomUUID() + if (file.extension.isEmpty()) "" else "." + file.extension
        listener.onStateChanged("uploading")
        // The first lambda is the success path and the second is the failure path.
        COSUtils.uploadFile(context, Uri.fromFile(file), key, {
            // No progress is reported in between; 100 is sent just before success, with the
            // address built from the same key.
            listener.onProgress(100)
            listener.onSuccess(COSUtils.getFileUrl(context, key))
        }, { clientException, serviceException ->
            listener.onFailed(clientException?.errorCode ?: -1, (clientException ?: serviceException)?.message ?: "")
        })
    }

    /** Where a fetched picture is kept. */
    @JvmStatic
    fun getLocalPicPath(context: Context, key: String): String {
        // Builds cacheDir/cos_pics/<hex of key hash>-<last path segment>; the hash prefix keeps
        // "a/x.png" and "b/x.png" in separate files.
        return File(File(context.cacheDir, "cos_pics"), Integer.toHexString(key.hashCode()) + "-" + key.substringAfterLast('/')).path
    }

    /** Fetches on a background thread; the listener gets the local file's path. */
    @JvmStatic
    fun startDownLoadPic(key: String, listener: DownLoadListener) {
        val context = RuntimeInfo.getAppContext()
        Thread({
            try {
                val url = if (key.startsWith("http")) key else COSUtils.getFileUrl(context, key)
                val conn = URL(url).openConnection() as HttpURLConnection
                // Any status other than 200 is a failure that carries the HTTP code and message,
                // and no file is written.
                if (conn.responseCode != 200) {
                    listener.onFailed(conn.responseCode, conn.responseMessage ?: "")
                    return@Thread
                }
                // The content length is -1 when the server does not send one, and then no progress
                // is reported.
                val total = conn.contentLength
                val target = File(getLocalPicPath(context, key))
                target.parentFile?.mkdirs()
                // Bytes go to a ".part" file first, so the target path holds only complete
                // downloads.
                val part = File(target.path + ".part")
                conn.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buf = ByteArray(8192)
                        var done = 0
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            output.write(buf, 0, n)
                            done += n
                            if (total > 0) listener.onProgress(done * 100 / total)
                        }
                    }
                }
                part.renameTo(target)
                listener.onSuccess(target.path)
            } catch (e: Exception) {
                // Any exception, including a bad address or a write error, is reported with code
                // -1.
                listener.onFailed(-1, e.toString())
            }
        }, "cos-download").start()
    }
}
