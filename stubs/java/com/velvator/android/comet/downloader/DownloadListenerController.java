// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Fans one download's events out to every listener of the same request. */
public class DownloadListenerController {
    private final String mTag;
    private final List<FileRequestListener<RequestCacheKey>> mListeners = new CopyOnWriteArrayList<>();

    private DownloadListenerController(String tag) {
        mTag = tag;
    }

    public static DownloadListenerController newController(String tag) {
        return new DownloadListenerController(tag);
    }

    public String getTag() {
        return mTag;
    }

    public void addListener(FileRequestListener<RequestCacheKey> listener) {
        mListeners.add(listener);
    }

    public void onSuccess(RequestCacheKey<?> key, File file) {
        for (FileRequestListener<RequestCacheKey> listener : mListeners) {
            listener.onSuccess(key, file);
        }
    }

    public void onFailed(RequestCacheKey<?> key, File file, DownloadException e) {
        for (FileRequestListener<RequestCacheKey> listener : mListeners) {
            listener.onFailed(key, file, e);
        }
    }

    public void onProgress(RequestCacheKey<?> key, int current, int total) {
        for (FileRequestListener<RequestCacheKey> listener : mListeners) {
            listener.onProgress(key, current, total);
        }
    }
}
