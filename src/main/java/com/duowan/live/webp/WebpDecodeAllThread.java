package com.duowan.live.webp;

import java.util.LinkedList;

/**
 * Runs webp decode tasks one after another in the order they were added. Once it has been idle
 * for IDLE_MILLIS it finishes; isFinish then tells its owner to start a new one.
 */
public class WebpDecodeAllThread extends Thread {
    private static final long IDLE_MILLIS = 10 * 1000;
    private final LinkedList<Runnable> mTasks = new LinkedList<>();
    private boolean mFinish = false;

    public WebpDecodeAllThread() {
        super("WebpDecodeAllThread");
    }

    public synchronized void addTask(Runnable task) {
        mTasks.add(task);
        notifyAll();
    }

    public synchronized void removeTask(Runnable task) {
        mTasks.remove(task);
    }

    public synchronized boolean isFinish() {
        return mFinish;
    }

    @Override
    public void run() {
        while (true) {
            Runnable task;
            synchronized (this) {
                try {
                    if (mTasks.isEmpty()) {
                        wait(IDLE_MILLIS);
                    }
                } catch (InterruptedException e) {
                    mFinish = true;
                    return;
                }
                // Finishing and taking the next task happen under the same lock as addTask, so
                // no task is added to a thread that has finished.
                if (mTasks.isEmpty()) {
                    mFinish = true;
                    return;
                }
                task = mTasks.poll();
            }
            task.run();
        }
    }
}
