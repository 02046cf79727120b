package com.dallevex.live.okgo.okserver;

import com.dallevex.live.okgo.okserver.task.DownloadTask;
import com.lzy.okgo.request.GetRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the download tasks by tag and runs them on a few threads, higher priority first. It also
 * counts the bytes downloaded for each function between start and end of its traffic statistics.
 */
public class OkDownload {

    private static final int THREADS = 3;

    private static final OkDownload sInstance = new OkDownload();

    private final Map<String, DownloadTask> mTasks = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> mTraffic = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(THREADS, THREADS, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    public static OkDownload getInstance() {
        return sInstance;
    }

    /**
     * The task under the tag, or a new one for the request. A task already kept under the tag is
     * handed back as it is.
     */
    public static <T> DownloadTask request(String tag, GetRequest<T> request) {
        DownloadTask task = sInstance.mTasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request.getUrl());
        }
        return task;
    }

    public DownloadTask getTask(String tag) {
        return mTasks.get(tag);
    }

    public void addTask(DownloadTask task) {
        mTasks.put(task.progress.tag, task);
    }

    public void removeTask(String tag) {
        mTasks.remove(tag);
    }

    public ThreadPoolExecutor getExecutor() {
        return mExecutor;
    }

    public void startTrafficStatistics(String func) {
        mTraffic.put(func, new AtomicLong());
    }

    /**
     * Bytes counted for the function since its start. The count ends here: later bytes are not
     * counted until it starts again.
     */
    public long getTrafficStatistics(String func) {
        AtomicLong traffic = mTraffic.remove(func);
        return traffic == null ? 0 : traffic.get();
    }

    public void addTraffic(String func, long bytes) {
        AtomicLong traffic = func == null ? null : mTraffic.get(func);
        if (traffic != null) {
            traffic.addAndGet(bytes);
        }
    }

}
