/*
 * Wraps a listener in a weak reference and forwards each of the five loader calls to it while it
 * is still reachable. Once the listener is collected, every call is dropped silently. The caller
 * must therefore keep a strong reference to the listener for as long as it wants updates.
 */
package com.duowan.live.virtual.dress.download;

import com.dallevex.live.downloader.AbstractLoader;

import java.lang.ref.WeakReference;

/**
 * Hands the download's calls on to a listener it holds weakly, so a download does not keep a
 * closed panel alive.
 */
public class VirtualLoaderListenerSampleWeak extends VirtualLoaderListenerSample {

    /**
     * This is the only reference to the listener held here, and it does not keep the listener
     * alive.
     */
    private final WeakReference<AbstractLoader.LoaderListener> mListener;

    public VirtualLoaderListenerSampleWeak(AbstractLoader.LoaderListener listener) {
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(AbstractLoader loader) {
        // The listener is read once into a local, so it cannot be collected between the null check
        // and the call.
        AbstractLoader.LoaderListener listener = mListener.get();
        if (listener != null) {
            listener.onCancel(loader);
        }
    }

    @Override
    public void onFinish(AbstractLoader loader) {
        AbstractLoader.LoaderListener listener = mListener.get();
        if (listener != null) {
            listener.onFinish(loader);
        }
    }

    @Override
    public void onProgressUpdate(float progress) {
        AbstractLoader.LoaderListener listener = mListener.get();
        if (listener != null) {
            listener.onProgressUpdate(progress);
        }
    }

    @Override
    public void onStart(AbstractLoader loader) {
        AbstractLoader.LoaderListener listener = mListener.get();
        if (listener != null) {
            listener.onStart(loader);
        }
    }

    @Override
    public void onQueue(AbstractLoader loader) {
        AbstractLoader.LoaderListener listener = mListener.get();
        if (listener != null) {
            listener.onQueue(loader);
        }
    }
}
