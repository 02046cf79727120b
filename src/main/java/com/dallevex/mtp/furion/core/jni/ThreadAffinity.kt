package com.dallevex.mtp.furion.core.jni

/**
 * Pins threads to CPU cores; attach and query are native (libhyfurion, loaded by Kernel.init).
 */
object ThreadAffinity {

    fun getCpuCores(): Int = Runtime.getRuntime().availableProcessors()

    @JvmStatic
    external fun attachToCpu(cpu: Int)

    @JvmStatic
    external fun getAttachedCpu(): Int
}
