/*
 * Creates maximum-priority named threads. When Kernel.physicalCore is true, each thread pins
 * itself to one CPU as it starts running. Cores are handed out round-robin from a counter that all
 * threads of the factory share under its lock. The counter steps past Kernel.mainThreadProcessor
 * so that worker threads avoid the main thread's core.
 */
package com.dallevex.mtp.furion.core.tools

import android.util.Log
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.jni.ThreadAffinity
import java.util.concurrent.ThreadFactory

class FurionThreadFactory constructor(threadName: String) : ThreadFactory {
    /**
     * Stays -1 unless physicalCore was true when the factory was built, and is only read when
     * physicalCore is true.
     */
    private var cpuCount = -1
    private val name = threadName
    private var count: Int = 0
    private var calculate = 0

    init {
        if (Kernel.physicalCore) { // 只有确认物理核才有绑定处理器存在
            cpuCount = ThreadAffinity.getCpuCores().toInt()
        }
    }

    override fun newThread(r: Runnable): Thread {
        Log.e(Kernel.TAG, "FurionThreadFactory new thread, name is--->${name}-Thread-$count")
        val thread = Thread(Runnable {
            if (Kernel.physicalCore) {
                var affinity: Int
                synchronized(this@FurionThreadFactory) {
                    // With 4 cores and the main thread on core 1, the counter runs 0, 1, 3 and
                    // gives cores 0, 2 and 3. Core 1 is skipped and the counter jumps by two.
                    affinity = calculate % cpuCount // 减低碰撞
                    if (affinity == Kernel.mainThreadProcessor && cpuCount > 1) {
                        affinity = ((calculate + 1) % cpuCount)
                        calculate += 2
                    } else {
                        calculate++
                    }
                }
                ThreadAffinity.attachToCpu(affinity)
            }
            r.run()
        }, name + "-Thread-" + count)
        thread.priority = Thread.MAX_PRIORITY
        count++
        return thread

    }
}
