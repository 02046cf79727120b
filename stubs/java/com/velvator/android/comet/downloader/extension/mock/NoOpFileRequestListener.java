// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader.extension.mock;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

/** For a download started only to fill the cache. */
public class NoOpFileRequestListener implements FileRequestListener<RequestCacheKey> {
    @Override
    public void onSuccess(RequestCacheKey key, File location) {
    }

    @Override
    public void onFailed(RequestCacheKey key, File location, Exception e) {
    }

    @Override
    public void onProgress(RequestCacheKey key, int hasRead, int total) {
    }
}
