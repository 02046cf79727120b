package com.dallevex.live.common.api.download;

/**
 * Told of one download's progress and end on the main thread. fileName is the name the caller
 * asked for.
 */
public interface DownloadCallback {

    void onSuccess(String url, String parentPath, String fileName);

    void onFailed(String url, String parentPath, String fileName, Throwable throwable);

    void onProgress(String url, String parentPath, String fileName, int progress, long currentSize, long totalSize);
}
