package com.dallevex.mtp.furion.core.wrapper.callback

/**
 * Told once, after the SDK it is bound to has finished init.
 */
interface ISDKInitDoneCallback {
    fun onInitDone()
}
