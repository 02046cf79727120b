package com.duowan.live.virtual.dress.download;

import com.dallevex.live.downloader.AbstractLoader;

/**
 * A download listener that ignores every call; subclasses override what they need.
 */
public class VirtualLoaderListenerSample implements AbstractLoader.LoaderListener {

    @Override
    public void onCancel(AbstractLoader loader) {
    }

    @Override
    public void onFinish(AbstractLoader loader) {
    }

    @Override
    public void onProgressUpdate(float progress) {
    }

    @Override
    public void onStart(AbstractLoader loader) {
    }

    @Override
    public void onQueue(AbstractLoader loader) {
    }
}
