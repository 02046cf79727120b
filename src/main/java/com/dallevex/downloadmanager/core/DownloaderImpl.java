/*
 * Runs one download as a chain of executor jobs: start() queues connect(), which probes the server
 * with retries, plans byte ranges in prepareThreads() and queues one download() job per range. The
 * jobs share status, the downloaded counter and the temp file. pause() and cancel() only change
 * status, which every loop checks, and the last job to stop calls onAllTasksStopped() to act on
 * the final status. Each ending path calls onDestroy() before notifying the response.
 */
package com.dallevex.downloadmanager.core;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.DownloadPathMonitorReporter;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadResponse;
import com.dallevex.downloadmanager.architecture.Downloader;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.config.DownloadThreadCountAdapter;
import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.connect.ConnectResult;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.db.DownloadThreadInfo;
import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor.Event;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;
import com.dallevex.downloadmanager.speedlimit.SpeedLimitManager;
import com.dallevex.downloadmanager.util.FileUtils;
import com.dallevex.downloadmanager.util.L;
import com.dallevex.downloadmanager.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads one file: a connect task asks the server for the size and range support, then one or
 * more download tasks each fetch a byte range into the temp file, keeping their progress in the
 * database so that a paused download continues where it stopped. When every task has stopped,
 * the outcome follows the status: completed (md5 checked, temp file renamed), paused (progress
 * kept), canceled (temp file and progress removed) or failed.
 */
public class DownloaderImpl implements Downloader {
    private static final String TAG = "DownloaderImpl";
    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_PAUSED = 2;
    private static final int STATUS_CANCELED = 3;
    private static final int STATUS_FAILED = 4;
    private static final int STATUS_FINISHED = 5;
    /**
     * Each read and write moves at most 8 KB, which also bounds how long a pause takes to be
     * noticed.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Limits database writes to one per task every 200 ms during transfer.
     */
    private static final long SAVE_PROGRESS_INTERVAL_MS = 200;

    private final NewDownloadInfo info;
    private final DownloadResponse response;
    private final PriorityExecutorWrapper executor;
    private final DataBaseManager dbManager;
    private final String key;
    private final int maxThreadCount;
    private final ConnectManager connectManager;
    private final DownloadThreadCountAdapter threadCountAdapter;
    private final OnDownloaderDestroyedListener destroyedListener;
    private final int retryTimes;

    /**
     * It is 0 until start(). It is written from caller threads and job threads, hence volatile.
     */
    private volatile int status = 0;
    /**
     * Set by the download job whose retries run out, and read by the last job to stop.
     */
    private volatile DownloadException failure;
    /**
     * Bytes held in the temp file, summed over all ranges. It starts from saved progress when
     * resuming.
     */
    private final AtomicLong downloaded = new AtomicLong();
    /**
     * Count of download jobs that have not yet stopped.
     */
    private final AtomicInteger activeTasks = new AtomicInteger();
    private volatile long length;
    private volatile boolean acceptRanges;
    private volatile String realUrl;
    private File tempFile;
    private long startTime;
    /**
     * Bytes already present when this session's jobs started, so the speed counts only newly
     * fetched bytes.
     */
    private volatile long startDownloaded;

    public DownloaderImpl(NewDownloadInfo info, DownloadResponse response, PriorityExecutorWrapper executor,
                          DataBaseManager dbManager, String key, int maxThreadCount, ConnectManager connectManager,
                          DownloadThreadCountAdapter threadCountAdapter,
                          OnDownloaderDestroyedListener destroyedListener, int retryTimes) {
        this.info = info;
        this.response = response;
        this.executor = executor;
        this.dbManager = dbManager;
        this.key = key;
        this.maxThreadCount = maxThreadCount;
        this.connectManager = connectManager;
        this.threadCountAdapter = threadCountAdapter;
        this.destroyedListener = destroyedListener;
        // A negative retry count is treated as 0.
        this.retryTimes = Math.max(0, retryTimes);
    }

    @Override
    public void start() {
        status = STATUS_RUNNING;
        startTime = System.currentTimeMillis();
        report(Event.CONNECT_ENQUEUE, 0);
        response.onStarted();
        // The download itself starts on the executor at the info's priority, not on the caller's
        // thread.
        executor.execute(this::connect, info.getPriority());
    }

    @Override
    public synchronized void pause() {
        // Pause only acts on a running download. Once the jobs see the new status,
        // onAllTasksStopped() or stopBeforeDownload() completes it.
        if (status == STATUS_RUNNING) {
            status = STATUS_PAUSED;
        }
    }

    @Override
    public synchronized void cancel() {
        // Cancel also overrides a pause that the jobs have not yet acted on.
        if (status == STATUS_RUNNING || status == STATUS_PAUSED) {
            status = STATUS_CANCELED;
        }
    }

    @Override
    public void onDestroy() {
        report(Event.DOWNLOADER_DESTROY, 0);
        // The listener receives the key together with this instance.
        destroyedListener.onDestroyed(key, this);
    }

    @Override
    public void addCallBack(NewDownloadCallback callBack) {
        response.addCallBack(callBack);
    }

    @Override
    public boolean isRunning() {
        return status == STATUS_RUNNING;
    }

    private void connect() {
        report(Event.CONNECT_RUN, 0);
        if (stopBeforeDownload()) {
            return;
        }
        response.onConnecting();
        // Asking for a range tells whether the server accepts them: it answers 206.
        Map<String, String> probe = new HashMap<>();
        probe.put("Range", "bytes=0-");
        ConnectResult result = connectManager.getDownloadFileSize(info.getUrl(), probe);
        // With retryTimes 2, at most three probes are made. Retrying stops early as soon as the
        // download is paused or canceled.
        for (int i = 1; i <= retryTimes && !result.isSuccess() && status == STATUS_RUNNING; i++) {
            report(Event.CONNECT_RETRY, i);
            result = connectManager.getDownloadFileSize(info.getUrl(), probe);
        }
        // Checked again because a pause or cancel may arrive during the probes, and it takes
        // precedence over a failed result.
        if (stopBeforeDownload()) {
            return;
        }
        if (!result.isSuccess()) {
            report(Event.CONNECT_FAIL, retryTimes);
            status = STATUS_FAILED;
            onDestroy();
            response.onConnectFailed(new DownloadException(DownloadException.CONNECT_ERROR,
                    "connect fail: " + info.getUrl(), result.getFailReason()));
            return;
        }
        report(Event.CONNECT_SUCCESS, 0);
        length = result.getDownloadFileSizeByte();
        // Ranges are used only when the size is known and positive. Otherwise a single job fetches
        // the whole stream.
        acceptRanges = result.isAcceptRanges() && length > 0;
        // Jobs fetch from the redirect target, while database rows keep the original url for the
        // resume check.
        realUrl = StringUtils.isEmpty(result.getRedirectUrl()) ? info.getUrl() : result.getRedirectUrl();

        List<DownloadThreadInfo> threads;
        try {
            threads = prepareThreads();
        } catch (IOException e) {
            status = STATUS_FAILED;
            onDestroy();
            response.onDownloadFailed(new DownloadException(DownloadException.FILE_ERROR, "can't create temp file", e));
            return;
        }
        L.i(TAG, "connected url %s length %s ranges %s threads %s downloaded %s",
                realUrl, length, acceptRanges, threads.size(), downloaded.get());
        // The callback sees the bytes already on disk, and the download counts as continued when
        // that is above 0.
        response.onConnected(downloaded.get(), length, downloaded.get() > 0);
        startDownloaded = downloaded.get();
        // Set before any job is queued, so a job that ends quickly cannot bring the count to 0
        // while others are still being queued.
        activeTasks.set(threads.size());
        for (final DownloadThreadInfo thread : threads) {
            report(Event.DOWNLOAD_ENQUEUE, 0);
            executor.execute(() -> download(thread), info.getPriority());
        }
    }

    /**
     * Progress from the database is used when the temp file is still there and the rows belong
     * to the same url and size; otherwise the download starts over.
     */
    private List<DownloadThreadInfo> prepareThreads() throws IOException {
        File dir = new File(info.getDownloadDirPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        tempFile = new File(dir, info.getTempFileName());
        List<DownloadThreadInfo> saved = dbManager.getThreadInfoList(key);
        // Saved rows are only trusted with ranges and an existing temp file. Without ranges the
        // download always restarts.
        if (acceptRanges && saved != null && !saved.isEmpty() && tempFile.isFile()) {
            boolean same = true;
            long finished = 0;
            for (DownloadThreadInfo thread : saved) {
                // Every row must match the url and length, or all progress is discarded.
                same &= info.getUrl().equals(thread.getUrl()) && thread.getLength() == length;
                finished += thread.getFinished();
            }
            if (same) {
                downloaded.set(finished);
                return saved;
            }
        }
        dbManager.delete(key);
        tempFile.delete();
        // The file is pre-sized to the full length so each job can seek to its own offset. An
        // unknown length leaves it empty.
        try (RandomAccessFile file = new RandomAccessFile(tempFile, "rw")) {
            if (length > 0) {
                file.setLength(length);
            }
        }
        // Example: with length 10,485,760 and an adapter returning 3, block is 3,495,253. The
        // ranges are 0-3495252, 3495253-6990505 and 6990506-10485759, with the last range taking
        // the remainder.
        int count = acceptRanges ? threadCountAdapter.getDownloadThreadCount(length, maxThreadCount) : 1;
        long block = length / count;
        List<DownloadThreadInfo> threads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long start = i * block;
            // An end of -1 means an open range with no known last byte.
            long end = length <= 0 ? -1 : (i == count - 1 ? length - 1 : start + block - 1);
            DownloadThreadInfo thread = new DownloadThreadInfo(i, key, info.getUrl(), start, end, 0, length);
            dbManager.insert(thread);
            threads.add(thread);
        }
        return threads;
    }

    private void download(DownloadThreadInfo thread) {
        report(Event.DOWNLOAD_RUN, 0);
        int tries = 0;
        long lastSave = 0;
        while (status == STATUS_RUNNING) {
            // The job resumes after the bytes it has already written. For example, start 0, end 99
            // and finished 100 give from 100, which is past 99, so the range is done.
            long from = thread.getThreadStart() + thread.getFinished();
            if (thread.getThreadEnd() >= 0 && from > thread.getThreadEnd()) {
                break;
            }
            InputStream in = null;
            try (RandomAccessFile file = new RandomAccessFile(tempFile, "rw")) {
                Map<String, String> headers = null;
                if (acceptRanges) {
                    headers = new HashMap<>();
                    headers.put("Range", "bytes=" + from + "-" + thread.getThreadEnd());
                } else {
                    // Without ranges the whole file comes again from its first byte.
                    downloaded.addAndGet(-thread.getFinished());
                    thread.setFinished(0);
                    from = 0;
                }
                file.seek(from);
                in = connectManager.getDownloadFileInputStream(realUrl, acceptRanges, headers);
                byte[] buffer = new byte[BUFFER_SIZE];
                // Status is checked before each read, so a pause, cancel or another job's failure
                // stops the loop after at most one buffer.
                for (int n; status == STATUS_RUNNING && (n = in.read(buffer)) != -1; ) {
                    file.write(buffer, 0, n);
                    thread.setFinished(thread.getFinished() + n);
                    long total = downloaded.addAndGet(n);
                    long now = System.currentTimeMillis();
                    // lastSave starts at 0, so the first write always saves.
                    if (now - lastSave >= SAVE_PROGRESS_INTERVAL_MS) {
                        lastSave = now;
                        dbManager.update(thread.getThreadId(), key, thread.getFinished());
                    }
                    response.onDownloadProgress(total, length,
                            (total - startDownloaded) / 1024f * 1000f / Math.max(1, now - startTime));
                    SpeedLimitManager.getInstance().limit(info.getUrl(), n);
                }
                // A stream that ends before the range's last byte is turned into an error, so it
                // goes through the retry path.
                if (status == STATUS_RUNNING && thread.getThreadEnd() >= 0
                        && thread.getThreadStart() + thread.getFinished() <= thread.getThreadEnd()) {
                    throw new IOException("stream ended before byte " + thread.getThreadEnd());
                }
                break;
            } catch (Exception e) {
                // Errors caused by stopping, such as a closed stream, are not treated as failures.
                if (status != STATUS_RUNNING) {
                    break;
                }
                // tries is counted per job. With retryTimes 2, the third error fails the download,
                // and each retry continues from the new from.
                if (tries++ < retryTimes) {
                    report(Event.DOWNLOAD_RETRY, tries);
                    L.w(TAG, "retry %s of thread %s: %s", tries, thread.getThreadId(), e);
                    continue;
                }
                failure = new DownloadException(DownloadException.DOWNLOAD_ERROR, e.toString(), e);
                // Setting the failed status makes the other jobs leave their loops at their next
                // check.
                status = STATUS_FAILED;
            } finally {
                connectManager.cleanDownloadFileInputStream(in);
            }
        }
        // A final save outside the 200 ms limit, so a paused download resumes from its exact
        // position.
        dbManager.update(thread.getThreadId(), key, thread.getFinished());
        // Only the job that brings the count to 0 decides the outcome.
        if (activeTasks.decrementAndGet() == 0) {
            onAllTasksStopped();
        }
    }

    private void onAllTasksStopped() {
        int finalStatus;
        // Reading and setting the status under the same lock as pause() and cancel() means a pause
        // arriving now is either acted on here or ignored because the status is already finished.
        synchronized (this) {
            finalStatus = status;
            if (finalStatus == STATUS_RUNNING) {
                status = STATUS_FINISHED;
            }
        }
        switch (finalStatus) {
            case STATUS_RUNNING:
                complete();
                break;
            case STATUS_PAUSED:
                report(Event.DOWNLOAD_PAUSE, 0);
                report(Event.DOWNLOADER_PAUSE, 0);
                onDestroy();
                response.onDownloadPaused();
                break;
            case STATUS_CANCELED:
                dbManager.delete(key);
                tempFile.delete();
                report(Event.DOWNLOAD_CANCEL, 0);
                report(Event.DOWNLOADER_CANCEL, 0);
                onDestroy();
                response.onDownloadCanceled();
                break;
            default:
                report(Event.DOWNLOAD_FAIL, retryTimes);
                report(Event.DOWNLOADER_FAIL, retryTimes);
                onDestroy();
                response.onDownloadFailed(failure);
                break;
        }
    }

    /**
     * A file whose md5 differs from the expected one is thrown away with its progress.
     */
    private void complete() {
        // Rows are removed first, so neither a good nor a bad file is resumed later.
        dbManager.delete(key);
        String md5 = FileUtils.fileMd5(tempFile);
        // The check is skipped when no md5 is expected.
        if (!StringUtils.isEmpty(info.getFileMd5()) && !StringUtils.equals(info.getFileMd5(), md5, false)) {
            tempFile.delete();
            report(Event.DOWNLOADER_FAIL, 0);
            onDestroy();
            response.onDownloadFailed(new DownloadException(DownloadException.MD5_ERROR,
                    "md5 mismatch, expected " + info.getFileMd5() + " got " + md5, null));
            return;
        }
        File target = new File(info.getDownloadDirPath(), info.getDownloadFileName());
        // Any existing file at the target is removed so the rename can take its place.
        target.delete();
        if (!tempFile.renameTo(target)) {
            report(Event.DOWNLOADER_FAIL, 0);
            onDestroy();
            response.onDownloadFailed(new DownloadException(DownloadException.FILE_ERROR,
                    "can't rename temp file to " + target, null));
            return;
        }
        report(Event.DOWNLOAD_SUCCESS, 0);
        report(Event.DOWNLOADER_SUCCESS, 0);
        onDestroy();
        response.onDownloadCompleted();
    }

    /**
     * Ends the download before any range is fetched when it was paused or canceled meanwhile.
     */
    private boolean stopBeforeDownload() {
        // Read once, so both checks see the same value.
        int current = status;
        if (current == STATUS_PAUSED) {
            report(Event.CONNECT_PAUSE, 0);
            onDestroy();
            response.onConnectPaused();
            return true;
        }
        if (current == STATUS_CANCELED) {
            report(Event.CONNECT_CANCEL, 0);
            onDestroy();
            response.onConnectCanceled();
            return true;
        }
        return false;
    }

    private void report(int event, int retried) {
        MonitorExtraData data = new MonitorExtraData();
        // The number of retries made so far, attached to each event report.
        data.taskRetryTimes = retried;
        DownloadPathMonitorReporter.getInstance().report(event, info, data);
    }
}
