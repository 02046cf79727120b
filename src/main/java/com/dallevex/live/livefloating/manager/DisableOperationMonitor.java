/*
 * Turns app foreground and background changes into LiveToolStateEvent posts while a live session
 * is marked started. The constructor registers a background callback with IActivityLifecycleApi
 * and seeds mApplicationRunning from isAppForeground. While mStartLive is true, going to the
 * background sends an event with true and returning to the foreground sends one with false.
 * startMonitor sets the flag and sends false at once. stopMonitor only clears the flag, so later
 * transitions send nothing.
 */
package com.dallevex.live.livefloating.manager;

import android.app.Activity;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.livefloating.event.LiveToolStateEvent;

import java.lang.ref.WeakReference;

/**
 * 该类为singleton，主要监控app生命周期、Activity状态等。当需要显示或隐藏悬浮窗时通知到各个窗口
 */
public class DisableOperationMonitor {

    public static final String TAG = "DisableOperationMonitor";

    /**
     * Created eagerly, so the constructor runs on first use of the class. If getApi returns null
     * at that moment, no callback is registered and mApplicationRunning stays false.
     */
    private static DisableOperationMonitor mInstance = new DisableOperationMonitor();

    private WeakReference<Activity> mTopActivity = null;//记录栈顶的Activity

    boolean mStartLive = false;//是否开始直播
    private boolean mApplicationRunning = false;//该应用进程此时是否可见

    public static DisableOperationMonitor getInstance() {
        return mInstance;
    }

    private DisableOperationMonitor() {
        L.info("====", " DisableOperationMonitor-> init");
        final IActivityLifecycleApi activityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLifecycleApi != null) {
            activityLifecycleApi.addBackgroundStateCallback(new IActivityLifecycleApi.OnAppBackgroundCallback() {
                @Override
                public void onAppBackgroundCallback(boolean isBackground) {
                    if (isBackground) {
                        onApplicationNotRunning();
                    } else {
                        onApplicationRunning();
                    }
                }
            });
            mApplicationRunning = activityLifecycleApi.isAppForeground();
        }
    }

    public boolean isApplicationRunning() {
        return mApplicationRunning;
    }

    /**
     * True only when a reference is held and its activity has not been garbage collected.
     */
    public boolean hasTopActivity() {
        return mTopActivity != null && mTopActivity.get() != null;
    }

    /**
     * 该应用重新回到前台
     */
    private synchronized void onApplicationRunning() {
        mApplicationRunning = true;
        if (mStartLive) {//回到前台，需要去除悬浮窗
            removeTool();
        }
    }

    /**
     * 该应用进入后台
     */
    private void onApplicationNotRunning() {
        mApplicationRunning = false;
        if (mStartLive) {//知道应用进入后台，需要出现悬浮窗
            showTool();
        }
    }


    //需要出现悬浮窗
    private void showTool() {
        ArkUtils.send(new LiveToolStateEvent(true));
    }

    //需要去除悬浮窗
    private void removeTool() {
        ArkUtils.send(new LiveToolStateEvent(false));
    }

    public void startMonitor() {
        mStartLive = true;
        // Starting the monitor sends the hide event immediately rather than waiting for the next
        // foreground change.
        removeTool();
    }

    public void stopMonitor() {
        // Clears the flag without sending an event, so any tool window already shown is left to
        // other code.
        mStartLive = false;
    }

    public void init() {
    }
}
