/*
 * Stand-in for the live media SDK's global listener: every callback has an empty body.
 */
package com.dallevex.sdk.api;

public class HYLiveGlobalListenerAdapter {

    public void onNetworkStatus(boolean bIsOnline) {
    }

    public void onSdkInitResult(boolean bFlag) {
    }

    public void onMediaSdkReady(long callPoint, long lToken, int nStatus) {
    }

    public void onLoginVerify(int uid) {
    }

    public void onNoAvailableVPInfo(int error, long lToken, long uid, int kind) {
    }

    public void onAudioPlaybackData(int size, long sampleRate, byte[] audioData) {
    }

    public void onUsbAudioDeviceReconnectResult(int result) {
    }

    public void onAudioUsbOtgPlug(int state) {
    }

    public void onAudioHeadsetPlug(int state) {
    }

    public void onAudioBluetoothConnect(int type) {
    }

    public void onHYStreamServerTimeSync(long serverTime, long timeJitter) {
    }
}
