/*
 * Immutable record of one method call, with its class, signature, timing and SDK.
 */
package com.dallevex.mtp.furion.core.message

data class MethodInvokeMessage(
    val className: String,
    val methodName: String,
    val methodSignature: String,
    val invokeTime: Double,
    val sdkName: String,
    val sdkVersion: String

) {}
