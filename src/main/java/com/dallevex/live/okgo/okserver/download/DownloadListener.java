package com.dallevex.live.okgo.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Told of a download task's states on the main thread. The tag names the listener, so a task keeps
 * one listener per tag.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
