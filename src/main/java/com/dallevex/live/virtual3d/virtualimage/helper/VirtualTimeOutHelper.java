package com.dallevex.live.virtual3d.virtualimage.helper;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * Watches the cloud game's start: once the websocket login is done, the game start notice has
 * TIME_OUT_MS to arrive, else VirtualImageNetHelper.checkTimeOut ends the session (error 7).
 */
public class VirtualTimeOutHelper {
    private static final String TAG = "VirtualTimeOutHelper";
    static final long TIME_OUT_MS = 15 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            VirtualImageNetHelper.getInstance().checkTimeOut();
        }
    };

    private static class Inner {
        private static VirtualTimeOutHelper one = new VirtualTimeOutHelper();
    }

    public static VirtualTimeOutHelper getInstance() {
        return Inner.one;
    }

    /**
     * Starts the wait again; an earlier one still pending is dropped.
     */
    public void checkTimeOut() {
        VirtualLog.info(TAG, "checkTimeOut");
        mHandler.removeCallbacks(mCheck);
        mHandler.postDelayed(mCheck, TIME_OUT_MS);
    }

    public void clearMsg() {
        mHandler.removeCallbacks(mCheck);
    }
}
