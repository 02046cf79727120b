/*
 * Picks a cache directory. It prefers external storage when that storage is mounted and write
 * permission is granted, and otherwise falls back to the app's internal cacheDir.
 */
package com.dallevex.mtp.furion.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

object StorageUtils {

    private const val EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"

    fun getCacheDir(context: Context): File {

        var appCacheDir = context.cacheDir
        val externalStorageState = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == externalStorageState && hasExternalStoragePermission(context)) {
            val externalCacheDir = getExternalCacheDir(context)
            if (externalCacheDir != null) {
                appCacheDir = externalCacheDir
            }
        }

        return appCacheDir
    }

    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = context.externalCacheDir
        // If the external cache dir is missing or can't be written, the code falls back to
        // <external storage>/Android/data/<package>/cache and creates it if it is absent.
        if (dataDir != null && dataDir.canWrite()) {
            return context.externalCacheDir
        }
        val appCacheDir = File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.packageName)
        val appFile = File(appCacheDir, "cache")
        // Returns null when the folder can't be created or written, which leaves getCacheDir on
        // the internal directory.
        return if (appFile.exists() || appFile.mkdirs()) {
            if (appFile.canWrite()) {
                appFile
            } else {
                null
            }
        } else {
            null
        }


    }


    private fun hasExternalStoragePermission(context: Context): Boolean {
        // Checks WRITE_EXTERNAL_STORAGE for the calling process or for this app.
        val perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION)
        return perm == PackageManager.PERMISSION_GRANTED
    }
}
