/*
 * Keeps three shared executors in one enum singleton: a bounded general pool, a one-thread queue
 * that runs tasks in submission order, and a one-thread scheduler for delayed and repeating work.
 * init creates any executor that is still null, and uninit shuts them down and sets the fields
 * back to null. The static submit helpers therefore reach an executor only between those calls;
 * outside that window they log an error and drop the task, or return null from the schedule
 * methods. The pool sizes are read from the public static fields when init builds the general
 * pool.
 */
package com.duowan.live.one.util;

import com.duowan.auk.util.L;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public enum ThreadPoolUtil {
    INSTANCE;

    static final String TAG = "ThreadPoolUtil";
    private static final String THREAD_NAME_PREFIX = "TPU-";

    /**
     * Read only when init builds the general pool. With the defaults, the first task starts the
     * core thread and the next eight wait in the queue. Only then do extra threads start, up to
     * eight in all, and a seventeenth task in flight is refused by the executor's default
     * AbortPolicy with RejectedExecutionException.
     */
    public static int CORE_POOL_SIZE = 1;
    public static int MAXIMUM_POOL_SIZE = 8;
    public static int MAXIMUM_QUEUE_SIZE = 8;
    public static int KEEP_ALIVE_TIME = 60;

    private ThreadPoolExecutor NORMAL_EXECUTOR = null;
    private ThreadPoolExecutor SINGLE_EXECUTOR = null;
    private ScheduledExecutorService SCHEDULED_EXECUTOR = null;

    /**
     * Synchronized and null-checked per executor, so repeated or concurrent calls create each
     * executor once, and a call after uninit builds fresh ones.
     */
    public synchronized void init() {
        if (null == NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(MAXIMUM_QUEUE_SIZE), new ThreadFactory() {
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    // Names run TPU-1, TPU-2 and so on for each executor; a pool built by a later
                    // init counts from 1 again.
                    return new Thread(r, THREAD_NAME_PREFIX + mCount.getAndIncrement());
                }
            });
            // Lets even the core thread end after KEEP_ALIVE_TIME idle seconds, so an idle general
            // pool holds no threads.
            NORMAL_EXECUTOR.allowCoreThreadTimeOut(true);
        }

        if (null == SINGLE_EXECUTOR) {
            // One thread with an unbounded queue: tasks never overlap, run in submission order and
            // are not refused for capacity.
            SINGLE_EXECUTOR = new ThreadPoolExecutor(1, 1,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "SingleTh");
                }
            });
        }

        if (null == SCHEDULED_EXECUTOR) {
            SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
        }
    }

    public void uninit() {
        uninit(false);
    }

    public void uninit(boolean now) {
        if (now) {
            uninitNow();
        } else {
            uninitSlow();
        }
    }

    /**
     * shutdown lets running and queued tasks finish but refuses new ones; the null assignment
     * makes the helpers log and drop tasks until init runs again.
     */
    public synchronized void uninitSlow() {
        if (null != NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR.shutdown();
            NORMAL_EXECUTOR = null;
        }
        if (null != SINGLE_EXECUTOR) {
            SINGLE_EXECUTOR.shutdown();
            SINGLE_EXECUTOR = null;
        }
        if (null != SCHEDULED_EXECUTOR) {
            SCHEDULED_EXECUTOR.shutdown();
            SCHEDULED_EXECUTOR = null;
        }
    }

    /**
     * shutdownNow interrupts running tasks and discards queued and pending scheduled ones without
     * running them.
     */
    public synchronized void uninitNow() {
        if (null != NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR.shutdownNow();
            NORMAL_EXECUTOR = null;
        }
        if (null != SINGLE_EXECUTOR) {
            SINGLE_EXECUTOR.shutdownNow();
            SINGLE_EXECUTOR = null;
        }
        if (null != SCHEDULED_EXECUTOR) {
            SCHEDULED_EXECUTOR.shutdownNow();
            SCHEDULED_EXECUTOR = null;
        }
    }

    public static ThreadPoolExecutor getNormalExecutor() {
        return INSTANCE.NORMAL_EXECUTOR;
    }

    public static void executorAsync(Runnable runnable) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return;
        }
        // Read once into a local so the null check and the call see the same executor, even if
        // uninit clears the field in between.
        ThreadPoolExecutor executor = INSTANCE.NORMAL_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.NORMAL_EXECUTOR == null");
            return;
        }
        executor.execute(runnable);
    }

    public static ThreadPoolExecutor getSingleExecutor() {
        return INSTANCE.SINGLE_EXECUTOR;
    }

    public static void singleAsync(Runnable runnable) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return;
        }
        ThreadPoolExecutor executor = INSTANCE.SINGLE_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.SINGLE_EXECUTOR == null");
            return;
        }
        executor.execute(runnable);
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.SCHEDULED_EXECUTOR;
    }

    /**
     * Returns null when the task is null or the scheduler is not set up, so callers must check the
     * result before calling cancel.
     */
    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService executor = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return executor.schedule(runnable, delay, unit);
    }

    /**
     * All scheduled work shares one thread, so a slow run delays every other delayed or periodic
     * task.
     */
    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService executor = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return executor.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService executor = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return executor.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }

}
