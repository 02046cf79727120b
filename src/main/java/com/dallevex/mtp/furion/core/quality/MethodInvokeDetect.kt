/*
 * Times instrumented method calls on each thread and posts an EventBus message when an outermost
 * call finishes. detectMethodBefore pushes an OpenMethod onto that thread's stack in invokeMap,
 * keyed by thread id. detectMethodAfter pops entries until it finds the matching signature. Only
 * entries pushed onto an empty stack, and not flagged threadTop, are reported. Calls must come in
 * before/after pairs on the same thread.
 */
package com.dallevex.mtp.furion.core.quality

import com.dallevex.mtp.furion.core.message.MethodInvokeMessage

import de.greenrobot.event.EventBus

import java.math.BigDecimal
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

class MethodInvokeDetect private constructor() {

    val invokeMap = ConcurrentHashMap<Long, Stack<OpenMethod>>()

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MethodInvokeDetect()
        }
        @JvmStatic
        fun detectMethodBefore(className: String, methodName: String, methodSignature: String, sdkName: String, sdkVersion: String, isAnonymousClass: Boolean) {
            var threadTop = false
            // index counts up to and including the first frame named methodName, so
            // stackTrace[index] is the frame after it; if no frame matches, index equals the size
            // and threadTop stays false.
            if (isAnonymousClass) {
                // Find the frame right after the instrumented method and check whether it is a run() call
                var index = 0
                for (element in Thread.currentThread().stackTrace) {
                    index++
                    if (element.methodName == methodName) {
                        break
                    }
                }
                if (Thread.currentThread().stackTrace.size > index) {
                    threadTop = Thread.currentThread().stackTrace[index].methodName == "run"
                }
            }
            val tid = Thread.currentThread().id
            val stack = instance.invokeMap[tid] ?: Stack()
            // top is true only when the stack was empty, so only the outermost instrumented call
            // on this thread gets it.
            stack.push(OpenMethod(System.nanoTime(), "$className:$methodName:$methodSignature", stack.empty(), sdkName, sdkVersion, threadTop))
            instance.invokeMap[tid] = stack
        }

        @JvmStatic
        fun detectMethodAfter(className: String, methodName: String, methodSignature: String, sdkName: String, sdkVersion: String) {
            val now = System.nanoTime()
            val tid = Thread.currentThread().id
            val stack = instance.invokeMap[tid]
            // Unmatched entries above the match are dropped, so an inner call with no after-call
            // can't block its outer call.
            while (stack != null && !stack.isEmpty()) {
                val openMethod = stack.pop()
                if (openMethod.signature == "$className:$methodName:$methodSignature") {
                    if (openMethod.top && !openMethod.threadTop) {
                        // Converts nanoseconds to seconds at 9 decimals, half-up; 1,500,000 ns
                        // gives 0.0015.
                        val costTime = (BigDecimal(((now - openMethod.invokeTime).toString())).divide(BigDecimal((1000000000).toString()), 9, BigDecimal.ROUND_HALF_UP)).toDouble()
                        EventBus.getDefault().post(MethodInvokeMessage(className, methodName, methodSignature, costTime, sdkName, sdkVersion))
                    }
                    break
                }
            }
        }

        @JvmStatic
        fun testThread(isAnonymousClass: Boolean) {

        }
    }
}
