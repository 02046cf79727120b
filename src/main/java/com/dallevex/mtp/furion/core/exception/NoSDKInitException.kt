/*
 * Exception that logs its message under tag NoInitException when constructed.
 */
package com.dallevex.mtp.furion.core.exception

import android.util.Log

class NoSDKInitException(message: String) : Exception(message) {

    init {
        Log.e("NoInitException",message)
    }
}
