/*
 * One instance is shared by a downloader and everything that asks for the same download. Each
 * event is forwarded to the callbacks in the order they were added, with the download's info.
 * Connect-phase events reuse the download-phase callbacks.
 */
package com.dallevex.downloadmanager.core;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadResponse;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns a downloader's events into NewDownloadCallback calls on every callback attached to the
 * download: the one it started with and those of later requests for the same id.
 */
public class DownloadResponseImpl implements DownloadResponse {
    private final NewDownloadInfo info;
    /**
     * A copy-on-write list lets callbacks be added from another thread while a download thread is
     * iterating. A callback added during one event's loop is first called on the next event.
     */
    private final List<NewDownloadCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * A null first callback is skipped by addCallBack, leaving the list empty until one is added.
     */
    public DownloadResponseImpl(NewDownloadInfo info, NewDownloadCallback callback) {
        this.info = info;
        addCallBack(callback);
    }

    @Override
    public void addCallBack(NewDownloadCallback callBack) {
        if (callBack != null) {
            callbacks.add(callBack);
        }
    }

    @Override
    public void onStarted() {
        for (NewDownloadCallback callback : callbacks) {
            callback.onStart(info);
        }
    }

    @Override
    public void onConnecting() {
        for (NewDownloadCallback callback : callbacks) {
            callback.onConnecting(info);
        }
    }

    /**
     * The callback gets the file's total size and whether the download continues earlier progress.
     */
    @Override
    public void onConnected(long startPosition, long endPosition, boolean isContinueDownload) {
        for (NewDownloadCallback callback : callbacks) {
            // startPosition is dropped. DownloaderImpl passes the file length as endPosition, so
            // the callback receives the total size.
            callback.onConnected(info, endPosition, isContinueDownload);
        }
    }

    @Override
    public void onDownloadProgress(long bytesWritten, long totalSize, float speedKb) {
        for (NewDownloadCallback callback : callbacks) {
            // The speed is not passed on.
            callback.onProgress(info, bytesWritten, totalSize);
        }
    }

    @Override
    public void onDownloadCompleted() {
        for (NewDownloadCallback callback : callbacks) {
            // Success reports the final directory and file name, not the temp file.
            callback.onSuccess(info, info.getDownloadDirPath(), info.getDownloadFileName());
        }
    }

    @Override
    public void onDownloadFailed(DownloadException e) {
        for (NewDownloadCallback callback : callbacks) {
            // Callbacks receive the exception only as its toString() text, which includes the
            // error code.
            callback.onFailed(info, e.toString());
        }
    }

    @Override
    public void onDownloadPaused() {
        for (NewDownloadCallback callback : callbacks) {
            callback.onPause(info);
        }
    }

    @Override
    public void onDownloadCanceled() {
        for (NewDownloadCallback callback : callbacks) {
            callback.onCancel(info);
        }
    }

    @Override
    public void onConnectPaused() {
        // Callbacks cannot tell a pause during connect from one during download. The same holds
        // for failure and cancel below.
        onDownloadPaused();
    }

    @Override
    public void onConnectFailed(DownloadException e) {
        onDownloadFailed(e);
    }

    @Override
    public void onConnectCanceled() {
        onDownloadCanceled();
    }
}
