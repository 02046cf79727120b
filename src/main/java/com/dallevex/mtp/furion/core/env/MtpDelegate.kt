/*
 * Fills MTPApi's CONTEXT, ENVVAR and DEBUGGER with objects that read Kernel and Warehouse at each
 * call instead of copying values, so later changes to the debug or test flags show through. Both
 * crashIfDebug overloads share crash.
 */
package com.dallevex.mtp.furion.core.env

import android.app.Application
import android.content.Context
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel

/**
 * Hands the kernel's application and environment to MTPApi, for the SDKs that read them there.
 */
object MtpDelegate {

    fun init() {
        MTPApi.CONTEXT = object : MTPApi.IContext {
            override fun getApplication(): Application = Kernel.application

            override fun getApplicationContext(): Context = Kernel.application.applicationContext
        }
        MTPApi.ENVVAR = object : MTPApi.IEnvVar {
            override fun isDebuggable(): Boolean = Warehouse.debug

            override fun isSnapshot(): Boolean = Warehouse.testEnv
        }
        MTPApi.DEBUGGER = object : MTPApi.IDebugger {
            override fun crashIfDebug(format: String, vararg args: Any?) {
                // The vararg arrives as an array and is handed on as that same array, not spread,
                // so crash gets the caller's arguments intact.
                crash(null, format, args)
            }

            override fun crashIfDebug(cause: Throwable, format: String, vararg args: Any?) {
                crash(cause, format, args)
            }
        }
    }

    private fun crash(cause: Throwable?, format: String, args: Array<out Any?>) {
        // With no arguments the format is used verbatim, so a stray % in it is never parsed. With
        // arguments, ("code %d", 7) gives "code 7".
        val msg = if (args.isEmpty()) format else String.format(format, *args)
        // When Warehouse.debug is true the message is thrown as a RuntimeException carrying the
        // cause, if any. Otherwise it is only logged and execution goes on.
        if (Warehouse.debug) {
            throw RuntimeException(msg, cause)
        }
        MTPApi.LOGGER.error(Kernel.TAG, msg)
    }
}
