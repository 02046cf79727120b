/*
 * Runs the first item of each pair on a new fixed pool of four threads. It then shuts the pool
 * down and waits up to ten minutes (10*60*1000 ms) for the tasks to finish.
 */
package com.dallevex.mtp.furion.core.tools

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ThreadPool constructor(mTasks:List<Pair<Runnable,Boolean>>){
    private val mTasks = mTasks

    fun run():Boolean{
        val mThreadPool = Executors.newFixedThreadPool(4)
        for(it in mTasks){
            mThreadPool.execute(it.first)
        }
        mThreadPool.shutdown()
        try {
            mThreadPool.awaitTermination(10*60*1000L, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Returns true even after a timeout or an interruption.
        return true
    }
}
