package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * Crash reporting, the SDK Furion starts first.
 */
interface ICrashWrapper : ISDKWrapper {

    /** Raises a crash, to try the reporting. */
    fun testCrash()
}
