// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(File file);

    void onFailed(File file, DownloadException e);

    void onProgress(int current, int total);
}
