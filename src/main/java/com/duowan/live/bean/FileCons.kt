package com.duowan.live.bean

import com.duowan.auk.ArkValue

/**
 * The app's file folders: the internal one, and the external one (the internal one when there is
 * no external storage).
 */
object FileCons {

    val sFilesDir: String
        get() = ArkValue.gContext.filesDir.absolutePath

    val sExternalFilesDir: String
        get() = (ArkValue.gContext.getExternalFilesDir(null) ?: ArkValue.gContext.filesDir).absolutePath
}
