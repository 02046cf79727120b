/*
 * Runs a batch of startup tasks in parallel and routes each one by its ISDKWrapper. Main-thread
 * tasks run on the caller, handler tasks run one after another on LoopThread, and the rest each
 * run on the shared cached pool. In the thread version, a CyclicBarrier holds the caller until
 * every needJoin task has finished. Tasks without needJoin run after the barrier trips and then
 * post their initDoneMsg through Kernel. The coroutine version simply joins every task.
 */
package com.dallevex.mtp.furion.core.tools

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

val mExecutor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    Executors.newCachedThreadPool(FurionThreadFactory("furion"))
}

/**
 * 多线程执行jobs
 * @param mTasks 待执行的jobs
 */
fun multiJobByThread(mTasks: List<Pair<Runnable, ISDKWrapper>>) {
    if (mTasks.size > 1) {
        val mHanlderTasks = ArrayList<Pair<Runnable, ISDKWrapper>>()
        val mMainThreadTasks = ArrayList<Runnable>()
        mTasks.forEach {
            // initInMainThread is checked first, so a wrapper that reports both flags counts only
            // as a main-thread task.
            if (it.second.initInMainThread()) {
                mMainThreadTasks.add(it.first)
            } else if (it.second.supportHandler()) {
                mHanlderTasks.add(it)
            }
        }
        var coreThreadSize = mTasks.size - mHanlderTasks.size - mMainThreadTasks.size
        if (mHanlderTasks.isNotEmpty()) {
            coreThreadSize += 1
        }
        // There is one party per pool task, one for the whole handler group and one for the
        // caller. For example, 5 tasks with 1 main and 2 handler tasks give 2 pool parties plus 1
        // handler party, so the barrier has 4 parties.
        val cyclicBarrier = CyclicBarrier(coreThreadSize + 1)
        // handler thread
        if (mHanlderTasks.isNotEmpty()) {
            LoopThread.instance.getHandler().post {
                try {
                    mHanlderTasks.filter { it.second.needJoin() }.forEach { it1 ->
                        it1.first.run()
                    }
                } finally {
                    // Awaiting in finally keeps the barrier from waiting forever when a join task
                    // throws.
                    cyclicBarrier.await()
                }
                mHanlderTasks.filter { !it.second.needJoin() }.forEach { it2 ->
                    it2.first.run()
                    Kernel.postMessage(it2.second.initDoneMsg)
                }
            }
        }

        // core thread
        for (it in mTasks) {
            if (!it.second.supportHandler() && !it.second.initInMainThread()) {
                mExecutor.execute {
                    if (it.second.needJoin()) {
                        try {
                            it.first.run()
                        } finally {
                            cyclicBarrier.await()
                        }
                    } else {
                        cyclicBarrier.await()
                        it.first.run()
                        Kernel.postMessage(it.second.initDoneMsg)
                    }
                }
            }
        }
        // main thread
        mMainThreadTasks.forEach {
            it.run()
        }
        // Blocks until every pool party and the handler party have arrived.
        cyclicBarrier.await()
    } else if (mTasks.size == 1) {
        // A single task runs directly on the caller, whatever its wrapper says.
        mTasks[0].first.run()
    }
}

/**
 * 多协程执行jobs
 * @param mTasks 待执行的jobs
 */
fun multiJobBycoroutine(mTasks: List<Pair<Runnable, ISDKWrapper>>) {
    runBlocking {
        if (mTasks.size > 1) {
            val taskSize = mTasks.size
            val jobList = ArrayList<Job>(taskSize)
            for (i in 0..(taskSize - 1)) {
                // needJoin and initDoneMsg are not used here; every task is joined before
                // runBlocking returns.
                jobList.add(index = i, element = launch(if (mTasks[i].second.initInMainThread()) {
                    Dispatchers.Main
                } else {
                    if (mTasks[i].second.supportHandler()) {
                        LoopThread.instance.coroutineDispatcher
                    } else {
                        Dispatchers.IO
                    }
                }) {
                    mTasks[i].first.run()
                })
            }
            for (j in jobList) {
                j.join()
            }
        } else if (mTasks.size == 1) {
            mTasks[0].first.run()
        }
    }
}
