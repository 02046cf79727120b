/*
 * Numbers the threads from 1 with a shared counter and makes them daemons, so they do not keep the
 * process alive.
 */
package com.dallevex.downloadmanager.config;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background-priority threads named "NewDownload-<n>".
 */
public class DefaultDownloadThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = new Thread(() -> {
            // Runs inside the new thread, because setThreadPriority changes the calling thread's
            // priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            r.run();
        }, "NewDownload-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
