package com.dallevex.live.okgo.okserver.task;

import android.os.SystemClock;

import com.dallevex.live.okgo.okserver.OkDownload;
import com.dallevex.live.okgo.okserver.download.DownloadListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One file download: a GET of the url written to folder/fileName on OkDownload's threads. Its
 * listeners are told of each state on the main thread.
 */
public class DownloadTask implements Runnable, Comparable<DownloadTask> {

    public final Progress progress = new Progress();
    private final Map<Object, DownloadListener> mListeners = new ConcurrentHashMap<>();

    public DownloadTask(String tag, String url) {
        progress.tag = tag;
        progress.url = url;
        progress.extra3 = new ReportData();
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Object extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask function(String function) {
        ((ReportData) progress.extra3).function = function;
        return this;
    }

    /**
     * Keeps the task in OkDownload under its tag, so it can be found again to stop it.
     */
    public DownloadTask save() {
        OkDownload.getInstance().addTask(this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            mListeners.put(listener.tag, listener);
        }
        return this;
    }

    /**
     * Queues the task. A task that is waiting or loading is left as it is.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        ((ReportData) progress.extra3).queueTime = SystemClock.elapsedRealtime();
        OkDownload.getInstance().getExecutor().execute(this);
    }

    /**
     * Stops the task, forgets it and deletes what it wrote.
     */
    public void remove() {
        progress.status = Progress.PAUSE;
        OkDownload.getInstance().getExecutor().remove(this);
        OkDownload.getInstance().removeTask(progress.tag);
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        postRemove();
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        ReportData data = (ReportData) progress.extra3;
        data.startTime = SystemClock.elapsedRealtime();
        data.thread = Thread.currentThread().getName();
        progress.status = Progress.LOADING;
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        HttpUtils.runOnUiThread(() -> {
            for (DownloadListener listener : mListeners.values()) {
                listener.onStart(progress);
            }
        });
        try (Response response = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(progress.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            progress.totalSize = body.contentLength();
            progress.currentSize = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    OkDownload.getInstance().addTraffic(data.function, n);
                    if (progress.totalSize > 0) {
                        progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    }
                    postProgress();
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            data.endTime = SystemClock.elapsedRealtime();
            HttpUtils.runOnUiThread(() -> {
                for (DownloadListener listener : mListeners.values()) {
                    listener.onFinish(file, progress);
                }
            });
        } catch (Exception e) {
            if (progress.status != Progress.LOADING) {
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            data.endTime = SystemClock.elapsedRealtime();
            HttpUtils.runOnUiThread(() -> {
                for (DownloadListener listener : mListeners.values()) {
                    listener.onError(progress);
                }
            });
        } finally {
            if (progress.status != Progress.LOADING) {
                OkDownload.getInstance().removeTask(progress.tag);
            }
        }
    }

    private void postProgress() {
        HttpUtils.runOnUiThread(() -> {
            for (DownloadListener listener : mListeners.values()) {
                listener.onProgress(progress);
            }
        });
    }

    private void postRemove() {
        HttpUtils.runOnUiThread(() -> {
            for (DownloadListener listener : mListeners.values()) {
                listener.onRemove(progress);
            }
            mListeners.clear();
        });
    }

    /**
     * Higher priority runs first.
     */
    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.progress.priority, progress.priority);
    }
}
