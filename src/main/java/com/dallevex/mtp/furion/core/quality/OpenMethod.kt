/*
 * Immutable record of one entered instrumented method awaiting its matching exit call.
 */
package com.dallevex.mtp.furion.core.quality

data class OpenMethod(val invokeTime: Long, val signature: String, val top: Boolean, val sdkName: String, val sdkVersion: String, val threadTop: Boolean)
