/*
 * Declares the download service contract. Callers start a plain or zip download from a source URL
 * into a save directory and file name, optionally with a priority, retry count and tag. Each call
 * returns an IDownloadTask handle, which is later passed back to stopDownload. A separate group of
 * calls starts, periods and ends traffic statistics keyed by a tag string.
 */
package com.dallevex.live.common.api.download;

import androidx.annotation.NonNull;

public interface DownloadApi {

    /**
     * Priority levels rise in steps of 100, from the lowest silent level up to user action at 400.
     */
    int PRIORITY_SILENT_LOW = 100;
    int PRIORITY_SILENT_NORMAL = 200;
    int PRIORITY_SILENT_HIGH = 300;
    int PRIORITY_USER_ACTION = 400;

    IDownloadTask download(
            @NonNull String srcUrl,
            @NonNull String savePath,
            @NonNull String savedFileName,
            int priority,
            String tag,
            DownloadCallback downloadCallback);

    IDownloadTask downloadZip(
            @NonNull String srcURL,
            @NonNull String savePath,
            @NonNull String fileName,
            int priority,
            int retryCount,
            String tag,
            DownloadCallback downloadCallback);

    IDownloadTask downloadZip(
            @NonNull String srcURL,
            @NonNull String savePath,
            @NonNull String fileName,
            String tag,
            DownloadCallback downloadCallback);

    IDownloadTask downloadZip(
            @NonNull String srcURL,
            @NonNull String savePath,
            @NonNull String fileName,
            int priority,
            String tag,
            DownloadCallback downloadCallback);


    IDownloadTask download(
            @NonNull String srcUrl,
            @NonNull String savePath,
            @NonNull String savedFileName,
            String tag,
            DownloadCallback downloadCallback);

    void stopDownload(IDownloadTask task);

    void startTrafficStatistics(String bizTag);

    void trafficStatisticsPeriod(String tag, long period);

    void endTrafficStatistics(String bizTag);
}
