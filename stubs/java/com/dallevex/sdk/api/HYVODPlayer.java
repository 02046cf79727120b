/*
 * Stand-in for the media SDK's on-demand (VOD) player. It decodes and renders nothing: it keeps
 * the URL, position, speed and settings it is given and reports, on the main thread, the state
 * changes a real player goes through (Start, Ready, Playing, Paused, Ended, Stop) and the
 * playback time while "playing", advancing the position by the wall clock times the speed.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

/**
 * State changes are posted to the main thread and applied only if a listener is set when they run,
 * so without one getPlaybackState stays Stop. Each applied Playing restarts a one-second tick that
 * adds 1000 × speed / 100 ms to the position, for example 1500 ms per tick at speed 150. The tick
 * stops once the state is no longer Playing. startPlay starts from the config's seek position, and
 * getTotalTime returns 0. release() clears pending posts and reports Stop at once.
 */
public class HYVODPlayer {

    private static final long TICK_MS = 1000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final HYPlayerInitParam mInitParam;
    private HYVODPlayerConfig mConfig = new HYVODPlayerConfig();
    private HYVodPlayerListenerAdapter mListener;
    private HYMVideoLayout mVideoLayout;
    private HYConstant.VodPlayState mState = HYConstant.VodPlayState.Stop;
    private String mUrl;
    private long mPosition;
    private long mPlayCodeRate;
    private int mSpeed = 100;
    private boolean mLoop;
    private boolean mMute;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != HYConstant.VodPlayState.Playing) {
                return;
            }
            mPosition += TICK_MS * mSpeed / 100;
            if (mListener != null) {
                mListener.onPlaybackTimeChanged(HYVODPlayer.this, mPosition);
            }
            mMainHandler.postDelayed(this, TICK_MS);
        }
    };

    private HYVODPlayer(HYPlayerInitParam param) {
        mInitParam = param;
    }

    public static HYVODPlayer create(HYPlayerInitParam param) {
        return new HYVODPlayer(param);
    }

    public void setConfig(HYVODPlayerConfig config) {
        mConfig = config;
        mPlayCodeRate = config.getDefaultCodeRate();
    }

    public void setPlayerListener(HYVodPlayerListenerAdapter listener) {
        mListener = listener;
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
        mVideoLayout = layout;
    }

    public void removeVideoView(HYMVideoLayout layout) {
        if (mVideoLayout == layout) {
            mVideoLayout = null;
        }
    }

    public void startPlay(String url) {
        mUrl = url;
        mPosition = mConfig.getSeekPosition();
        post(HYConstant.VodPlayState.Start);
        post(HYConstant.VodPlayState.Ready);
        post(HYConstant.VodPlayState.Playing);
    }

    public void rePlay(String url, long position) {
        mUrl = url;
        mPosition = Math.max(0, position);
        post(HYConstant.VodPlayState.Playing);
    }

    public void updateLiveVodUrl(String url, String host) {
        mUrl = url;
        mConfig.setLiveVodDomain(host);
    }

    public void pause() {
        post(HYConstant.VodPlayState.Paused);
    }

    public void resume() {
        post(HYConstant.VodPlayState.Playing);
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, position);
    }

    public void release() {
        mMainHandler.removeCallbacksAndMessages(null);
        mState = HYConstant.VodPlayState.Stop;
        if (mListener != null) {
            mListener.onStateChanged(this, HYConstant.VodPlayState.Stop);
        }
        mListener = null;
    }

    public HYConstant.VodPlayState getPlaybackState() {
        return mState;
    }

    public long getPlaybackTime() {
        return mPosition;
    }

    public long getTotalTime() {
        return 0;
    }

    public void setPlayCodeRate(long rate) {
        mPlayCodeRate = rate;
    }

    public long getPlayCodeRate() {
        return mPlayCodeRate;
    }

    public void setTrickPlaySpeed(int speed) {
        mSpeed = speed;
    }

    public void setLoopPlay(boolean loop) {
        mLoop = loop;
    }

    public void setAudioMute(boolean mute) {
        mMute = mute;
    }

    public void enableVideoRender(boolean render) {
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {
    }

    public void setUseDoubleScreen(boolean use) {
    }

    public void setUseAsteroid(boolean use) {
    }

    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
    }

    public void setScale(float scale) {
    }

    private void post(final HYConstant.VodPlayState state) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                mState = state;
                mListener.onStateChanged(HYVODPlayer.this, state);
                if (state == HYConstant.VodPlayState.Playing) {
                    mMainHandler.removeCallbacks(mTick);
                    mMainHandler.postDelayed(mTick, TICK_MS);
                }
            }
        });
    }
}
