/*
 * Builds one comet downloader request for a URL and target file with three attempts. It passes the
 * request's success and failure callbacks to a SimpleDownloadListener, and progress is ignored.
 * The request runs on HYReact's downloader executor when one is set, or through the downloader's
 * no-argument execute otherwise.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.HYReact;
import com.velvator.android.comet.downloader.DownloadCallback;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.Downloader;
import com.velvator.android.comet.downloader.Request;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Downloads a bundle through the comet downloader, trying up to three times.
 */
public final class BundleDownloadManagerWithRetry {
    private static final int ATTEMPTS = 3;

    public static void download(String url, File file, final SimpleDownloadListener listener) {
        Request request = new Request.Builder(url, file)
                .attemptNumber(ATTEMPTS)
                .callback(new DownloadCallback() {
                    @Override
                    public void onSuccess(File result) {
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onFailed(File result, DownloadException e) {
                        // On failure the listener gets the status code, the file and the number of
                        // attempts made, all taken from the exception.
                        listener.onFailed(e.statusCode, result, e.attemptCount);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                })
                .build();
        Executor executor = HYReact.getReactDownloaderExecutor();
        // The executor is read on every download, so one set later applies to the next request.
        if (executor != null) {
            Downloader.newRequest(request).execute(executor);
        } else {
            Downloader.newRequest(request).execute();
        }
    }
}
