package com.duowan.live.virtual.listener;

/**
 * Passes each result on to the wrapped listener, if any; subclasses add their own handling.
 */
public class VirtualLiveBaseListenerWrapper implements VirtualLiveBaseListener {
    private final VirtualLiveBaseListener mListener;

    public VirtualLiveBaseListenerWrapper(VirtualLiveBaseListener listener) {
        mListener = listener;
    }

    @Override
    public void onSuccess() {
        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    @Override
    public void onFail() {
        if (mListener != null) {
            mListener.onFail();
        }
    }
}
