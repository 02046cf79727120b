/*
 * Lazily creates one process-wide, maximum-priority HandlerThread. It exposes that thread's
 * Handler, or a coroutine dispatcher over it, so posted work runs one item at a time on that
 * single thread.
 */
package com.dallevex.mtp.furion.core.tools

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class LoopThread private constructor() {

    var mDelayHandler: Handler

    init {
        val handlerThread = HandlerThread("furion delay thread")
        handlerThread.priority = Thread.MAX_PRIORITY
        // The thread is started before the Handler is built, because its looper exists only once
        // the thread runs.
        handlerThread.start()
        mDelayHandler = Handler(handlerThread.looper)
    }

    companion object {
        val instance: LoopThread by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoopThread()
        }
    }

    fun getHandler(): Handler {
        return mDelayHandler
    }

    val coroutineDispatcher: CoroutineDispatcher
        get() {
            return mDelayHandler.asCoroutineDispatcher()
        }
}
