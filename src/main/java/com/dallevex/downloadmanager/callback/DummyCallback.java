/*
 * Gives a NewDownloadCallback whose every method is empty, so it can be passed where a callback is
 * required but no events are wanted.
 */
package com.dallevex.downloadmanager.callback;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 * 空实现的下载回调，所有回调均不做处理
 */
public class DummyCallback implements NewDownloadCallback {

    /**
     * The class is not final, so a subclass can override only the events it needs and leave the
     * rest as no-ops.
     */
    @Override
    public void onStart(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onConnecting(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onConnected(NewDownloadInfo downloadInfo, long total, boolean isRangeSupport) {

    }

    @Override
    public void onProgress(NewDownloadInfo downloadInfo, long current, long total) {

    }

    @Override
    public void onSuccess(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName) {

    }

    @Override
    public void onFailed(NewDownloadInfo downloadInfo, String errorMsg) {

    }

    @Override
    public void onPause(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onCancel(NewDownloadInfo downloadInfo) {

    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName) {

    }
}
