package com.dallevex.wrapper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the tasks that a worker holds: one more for each post, one fewer when a task runs or is
 * cancelled.
 */
public class TaskCounter {
    private final String mName;
    private final AtomicInteger mCount = new AtomicInteger(0);

    public TaskCounter(String name) {
        mName = name;
    }

    public int add() {
        return mCount.incrementAndGet();
    }

    public int sub() {
        return mCount.decrementAndGet();
    }

    public void reset() {
        mCount.set(0);
    }

    @Override
    public String toString() {
        return mName + ":" + mCount.get();
    }
}
