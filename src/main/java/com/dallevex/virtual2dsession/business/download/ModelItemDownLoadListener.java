/*
 * Wraps a caller's loader listener. When a download finishes, it first marks the 2D bean's files
 * as checked and present, and it passes every callback on unchanged. Either the listener or the
 * bean may be null, and a null one is simply skipped.
 */
package com.dallevex.virtual2dsession.business.download;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.virtualbase.bean.VirtualBean2DBase;

/**
 * Marks the 2D bean's files as checked and present when its download finishes, then hands every
 * call on to the caller's listener.
 */
public class ModelItemDownLoadListener implements AbstractLoader.LoaderListener {

    private final AbstractLoader.LoaderListener mListener;
    private final VirtualBean2DBase mBean;

    public ModelItemDownLoadListener(AbstractLoader.LoaderListener listener, VirtualBean2DBase bean) {
        mListener = listener;
        mBean = bean;
    }

    @Override
    public void onCancel(AbstractLoader loader) {
        if (mListener != null) {
            mListener.onCancel(loader);
        }
    }

    @Override
    public void onFinish(AbstractLoader loader) {
        // Both flags are set before the caller hears onFinish, so a listener that inspects the
        // bean already sees the files as present. VirtualModel2DDownSdk.isDownloaded then answers
        // true from these flags without reading any files.
        if (mBean != null) {
            mBean.setHasCheckAllFileExits(true);
            mBean.setAllFileExits(true);
        }
        if (mListener != null) {
            mListener.onFinish(loader);
        }
    }

    @Override
    public void onProgressUpdate(float progress) {
        if (mListener != null) {
            mListener.onProgressUpdate(progress);
        }
    }

    @Override
    public void onStart(AbstractLoader loader) {
        if (mListener != null) {
            mListener.onStart(loader);
        }
    }

    @Override
    public void onQueue(AbstractLoader loader) {
        if (mListener != null) {
            mListener.onQueue(loader);
        }
    }
}
