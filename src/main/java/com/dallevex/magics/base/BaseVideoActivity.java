/*
 * Base screen for video playback that pairs an orientation sensor listener with tracking of the
 * system media volume and with event-bus handlers. onCreate builds the orientation listener and
 * reads the music stream's maximum and current volume. The sensor runs only between onResume and
 * onPause. A volume-change receiver is registered in onStart and unregistered in onStop. Volume
 * broadcasts and VolumeUnchangedEvent both end in callbackVolumeValue, which gives subclasses the
 * raw level and its fraction of the maximum through onVolumeChanged. Sign-up and orientation
 * events become portrait or landscape requests on the listener.
 */
package com.dallevex.magics.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.live.event.ChangeOrientationEvent;
import com.dallevex.magics.live.event.LiveShowSingEvent;
import com.dallevex.magics.live.event.SignUpEvent;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.replay.event.VolumeUnchangedEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * VideoActivity 的基类
 */

public abstract class BaseVideoActivity extends BaseActivity {

    OrientationSensorListener orientationSensorListener;
    protected boolean mIsFullScreen = false;
    int maxVolume;
    /**
     * Last music-stream volume seen; lets the receiver skip broadcasts that report no change for
     * this stream.
     */
    int curVolume;
    VolumeBroadcastReceiver volumeBroadcastReceiver;
    AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches orientationSensorListener, because onResume, onPause
        // and the fix methods call it without a null check.
        initOrientationSensorListener();

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void initOrientationSensorListener() {
        orientationSensorListener = new OrientationSensorListener(this);
        // When the system auto-rotate setting is on, the screen starts locked to portrait.
        if (orientationSensorListener.isAutoRotateOn()) {
            fixPortrait();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerVolumeBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationSensorListener.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationSensorListener.stop();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; each onStart creates a new receiver, so this
        // unregisters the one from the current start.
        unregisterReceiver(volumeBroadcastReceiver);
    }
    
    /**
     * 固定成竖屏，切换成竖屏，如果当前本身是竖屏状态，则无反应
     */
    public void fixPortrait() {
        orientationSensorListener.fixPortrait();
    }

    /**
     * 固定成横屏，切换成横屏，如果当前本身是横屏状态，则无反应
     * @param reverse 是否翻转。
     */
    public void fixLandscape(boolean reverse) {
        orientationSensorListener.fixLandscape(reverse);
    }

    /**
     * 设置是否开启重力感应
     * @param enable 是否开启
     */
    public void setOrientationSensorEnabled(boolean enable) {
        orientationSensorListener.setEnabled(enable);
    }

    /*
     * 注册广播
     */
    public void registerVolumeBroadcastReceiver() {
        volumeBroadcastReceiver = new VolumeBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeBroadcastReceiver, filter);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void volumeUnchanged(VolumeUnchangedEvent event) {
        // Re-reads the stream volume and reports it even when it equals curVolume, unlike the
        // broadcast path.
        callbackVolumeValue(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }


    /*
     * 广播接受者
     */
    private class VolumeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            // The volume-changed broadcast is not limited to the music stream, so broadcasts that
            // leave the music volume unchanged are dropped here.
            if (BaseVideoActivity.this.curVolume == curVolume) {
                return;
            }

            BaseVideoActivity.this.curVolume = curVolume;

            callbackVolumeValue(curVolume);
        }
    }

    private void callbackVolumeValue(int mVolume) {
        // Float division, e.g. level 6 of a maximum of 15 gives 0.4.
        float volumePercent = (float) mVolume / maxVolume;

        onVolumeChanged(mVolume, volumePercent);
    }

    protected abstract void onVolumeChanged(int volume, float volumePercent);

    //报名
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSignUpEvent(SignUpEvent event) {
        // In full screen, the screen is switched back to portrait before LiveShowSingEvent is
        // posted.
        if (mIsFullScreen) {
            fixPortrait();
        }
        EventBusManager.post(new LiveShowSingEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeOrientationEvent(ChangeOrientationEvent event) {
        if (event.changeToPortrait) {
            fixPortrait();
        } else {
            fixLandscape(event.isReverseLandscape);
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public abstract MediaTouchView getMediaTouchView();
}
