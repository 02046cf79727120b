/*
 * Contract for one download task: start, pause, cancel or destroy it, attach callbacks, and ask
 * whether it is running.
 */
package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;

/**
 * 下载执行者
 */
public interface Downloader {

    void start();

    void pause();

    void cancel();

    void onDestroy();

    void addCallBack(NewDownloadCallback callBack);

    boolean isRunning();

    interface OnDownloaderDestroyedListener {

        void onDestroyed(String key, Downloader downloader);
    }
}
