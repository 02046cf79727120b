package com.dallevex.mtp.feedback.wrapper.impl

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The thread a test feedback is sent from.
 */
object TestUtils {
    @JvmField
    val sExecutor: Executor = Executors.newSingleThreadExecutor()
}
