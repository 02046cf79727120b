/*
 * Declares the logger service contract: two test hooks, and access to the shared KLogImpl
 * instance.
 */
package com.dallevex.mtp.logger.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.logwrapper.KLogImpl

/**
 * <p>
 *     定义LoggerWrapper需要对外输出的功能
 * </p>
 */
interface ILoggerWrapper : ISDKWrapper {
    fun testUnInit1(param: String)

    fun testUnInit()

    @UnSafeInvoke
    fun getKLog(): KLogImpl
}
