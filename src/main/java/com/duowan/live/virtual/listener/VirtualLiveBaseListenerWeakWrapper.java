package com.duowan.live.virtual.listener;

import java.lang.ref.WeakReference;

/**
 * Passes each result on to a listener held weakly, so a closed panel is not kept alive by a
 * pending load.
 */
public class VirtualLiveBaseListenerWeakWrapper implements VirtualLiveBaseListener {
    private final WeakReference<VirtualLiveBaseListener> mListener;

    public VirtualLiveBaseListenerWeakWrapper(VirtualLiveBaseListener listener) {
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void onSuccess() {
        VirtualLiveBaseListener listener = mListener.get();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFail() {
        VirtualLiveBaseListener listener = mListener.get();
        if (listener != null) {
            listener.onFail();
        }
    }
}
