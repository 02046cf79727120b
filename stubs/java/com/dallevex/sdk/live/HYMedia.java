/*
 * Stand-in for the live media SDK's core: keeps the app context and the message handlers.
 */
package com.dallevex.sdk.live;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HYMedia {

    private static final HYMedia sInstance = new HYMedia();

    private final List<Handler> mMsgHandlers = new CopyOnWriteArrayList<>();
    private Context mAppContext;

    public static HYMedia getInstance() {
        return sInstance;
    }

    public static long getTickCount() {
        return SystemClock.uptimeMillis();
    }

    public void setAppContext(Context context) {
        mAppContext = context;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void StartPlaybackAudioRecord() {
    }

    public void StopPlaybackAudioRecord() {
    }

    public void startAudioLoopbackAndMicRemix(boolean enable) {
    }

    public void stopAudioLoopbackAndMicRemix() {
    }

    public void addMsgHandler(Handler handler) {
        mMsgHandlers.add(handler);
    }

    /**
     * No dynamic config reaches this stand-in, so every key reads as unset.
     */
    public String getSdkConfig(String key) {
        return null;
    }
}
