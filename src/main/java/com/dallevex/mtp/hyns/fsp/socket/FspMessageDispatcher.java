/*
 * Decodes raw socket frames into WebSocketCommand objects off the caller's thread and passes them
 * to one registered listener. dispatchMessage posts each frame to a dedicated dispatch thread,
 * where it is read through a Jce input stream; a decode failure goes to the listener's onError, a
 * success to onResponse. Listener reads and writes share mDispatchLock, so swapping or removing
 * the listener waits for any callback in progress. A map of per-request listeners keyed by request
 * id sits beside it, and clear empties everything and shuts the dispatch thread down.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FspMessageDispatcher implements IMessageDispatcher {
    private static final String TAG = "NetService-FspMessageDispatcher";

    private FspJceMsgListener mJceRspListener;
    private final Object mDispatchLock = new Object();
    /**
     * A concurrent map lets per-request listeners be added and removed from any thread without
     * taking the dispatch lock.
     */
    private ConcurrentHashMap<Integer, WupResponseListener> mWupResponseListenerMap = new ConcurrentHashMap<>();
    private FspThreadWrapper mDispatchThread = new FspThreadWrapper("-Dispatch");
    AtomicInteger count = new AtomicInteger();

    public void setJceRspListener(FspJceMsgListener listener) {
        synchronized (mDispatchLock) {
            mJceRspListener = listener;
        }
    }

    public void removeJceRspListener() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
        }
    }

    public void clear() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
            mWupResponseListenerMap.clear();
            mDispatchThread.quit();
            // Afterwards dispatchMessage finds the thread null and drops every frame, so clear is
            // final for this instance.
            mDispatchThread = null;
        }
    }

    public void setWupMessageListener(int reqId, WupResponseListener listener) {
        mWupResponseListenerMap.put(reqId, listener);
    }

    public void clearMessage(int reqId) {
        mWupResponseListenerMap.remove(reqId);
    }

    @Override
    public void dispatchMessage(byte[] data) {
        if (data == null) {
            MTPApi.LOGGER.info(TAG, "dispatchMessage data is null");
            return;
        }
        // Reading the field once into a local keeps a concurrent clear from nulling it between the
        // null check and the post.
        FspThreadWrapper dispatchThread = mDispatchThread;
        if (dispatchThread == null) {
            MTPApi.LOGGER.info(TAG, "mDispatchThread is null");
            return;
        }
        try {
            // The array is decoded later on the dispatch thread, so callers must not change it
            // after this call.
            dispatchThread.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebSocketCommand cmd = new WebSocketCommand();
                    try {
                        cmd.readFrom(new JceInputStream(data));
                    } catch (Exception e) {
                        // The listener is called while the lock is held, so a listener set or
                        // removed concurrently only takes effect between callbacks.
                        synchronized (mDispatchLock) {
                            if (mJceRspListener != null) {
                                mJceRspListener.onError(e);
                            }
                        }
                        MTPApi.LOGGER.error(TAG, e);
                        return;
                    }
                    // A frame with no payload is logged with length 0 instead of failing.
                    MTPApi.LOGGER.debug(TAG, "receive taskID:%d, cmdType:%d, data length: %d", cmd.lRequestId, cmd.iCmdType, cmd.vData != null ? cmd.vData.length : 0);
                    synchronized (mDispatchLock) {
                        if (mJceRspListener != null) {
                            mJceRspListener.onResponse(cmd);
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Only failures in posting reach this catch. Exceptions from decoding are caught on
            // the dispatch thread inside run().
            FspJceMsgListener listener = mJceRspListener;
            if (listener != null) {
                listener.onError(e);
            }
            MTPApi.LOGGER.error(TAG, e);
        }
    }
}
