// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader.extension;

import java.io.File;

public interface FileRequestListener<K> {
    void onSuccess(K key, File location);

    void onFailed(K key, File location, Exception e);

    void onProgress(K key, int hasRead, int total);
}
