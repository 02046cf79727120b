/*
 * Tracks runnables posted with a delay on a Handler so they can be cancelled together. postDelayed
 * gives each StackRunnable a weak link back to the stack, records it and posts it. When one runs,
 * it first removes itself from the stack and then calls runDeal. clearAllRunStack pops every
 * recorded runnable and cancels it on the handler.
 */
package com.dallevex.live.utils

import android.os.Handler
import com.duowan.auk.ArkValue
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * 用于管理匿名内部handle runnable 防止泄露的工具类
 */

class AnonymousRunStack @JvmOverloads constructor(
        handle: Handler? = ArkValue.gMainHandler
) {

    var mHandler: Handler?
    private val runStack = Stack<StackRunnable>()

    init {
        // A null argument falls back to the global main handler, so mHandler starts non-null
        // unless that global is null.
        mHandler = if (handle == null) ArkValue.gMainHandler else handle
    }

    fun postDelayed(item: StackRunnable, delayMillis: Long) {
        item.setRunStack(this)
        push(item)
        mHandler?.postDelayed(item, delayMillis)
    }

    fun removeCallbacks(run: StackRunnable) {
        mHandler?.removeCallbacks(run)
        remove(run)
    }

    fun clearAllRunStack() {

        while (!runStack.empty()) {
            val stackRunnable = runStack.pop()
            if (stackRunnable != null)
                mHandler?.removeCallbacks(stackRunnable)
        }
    }


    private fun push(item: StackRunnable?) {
        runStack.push(item)
    }


    private fun remove(item: StackRunnable?) {
        runStack.remove(item)

    }


    abstract class StackRunnable : Runnable {
        private var weak: WeakReference<AnonymousRunStack>? = null

        fun setRunStack(runStack: AnonymousRunStack) {
            weak = WeakReference(runStack)
        }

        override fun run() {
            // 在handle完成任务前清理队列
            weak?.get()?.remove(this)
            // The link is dropped after self-removal; posting the same runnable again through
            // postDelayed sets a fresh one.
            weak?.clear()
            weak = null
            runDeal()
        }

        abstract fun runDeal()

    }

}
