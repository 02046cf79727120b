package com.dallevex.downloadmanager.core;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs tasks on a pool whose queue is a PriorityBlockingQueue: a higher priority runs first, and
 * equal priorities run in the order they were submitted.
 */
public class PriorityExecutorWrapper {
    private final ThreadPoolExecutor executor;
    private final int corePoolSize;
    private final AtomicLong sequence = new AtomicLong();

    public PriorityExecutorWrapper(ThreadPoolExecutor executor, int corePoolSize) {
        this.executor = executor;
        this.corePoolSize = corePoolSize;
    }

    public void execute(Runnable runnable, int priority) {
        executor.execute(new PriorityRunnable(runnable, priority, sequence.getAndIncrement()));
    }

    /**
     * How many tasks run at the same time.
     */
    public int getCorePoolSize() {
        return corePoolSize;
    }

    private static final class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Runnable runnable;
        private final int priority;
        private final long sequence;

        PriorityRunnable(Runnable runnable, int priority, long sequence) {
            this.runnable = runnable;
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityRunnable other) {
            if (priority != other.priority) {
                return Integer.compare(other.priority, priority);
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
