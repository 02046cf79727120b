/*
 * Declares push-stream callbacks: start with a push type, connect, then connect, address-list and
 * push results, then stop.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface IPushTracker {
    public void startPush(int pushType);
    public void startPushConnect();
    public void onConnectResult(boolean success, int recode);
    public void onSetVpListResult(boolean success);
    public void onVideoSend();
    public void onPushResult(boolean success, int recode);
    public void stopPush();
}
