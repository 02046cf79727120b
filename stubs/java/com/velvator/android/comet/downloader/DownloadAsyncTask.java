// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {
    public abstract String getDownloadUri();

    public abstract DownloadListenerController getDownloadListenerController();

    public abstract boolean isPending();

    public abstract boolean isRunning();

    public abstract boolean isFinished();

    public abstract AsyncTask<String, Integer, Void> execute();

    public abstract AsyncTask<String, Integer, Void> execute(Executor executor);
}
