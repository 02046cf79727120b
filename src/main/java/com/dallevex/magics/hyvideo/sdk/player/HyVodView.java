/*
 * Wraps an HYVODPlayer inside a video layout and exposes it through the IMediaPlayerControl
 * interface. Settings such as mute, video rendering, speed, loop, scale mode and the player config
 * are kept in fields, pushed at once to a live player, and reapplied by setOptions whenever
 * initPlayer creates a new one, so they may be set before or after start. initPlayerParam and
 * setPlayUrl must be called before start so that a player can be created and given something to
 * play. Player callbacks arrive through mVodPlayListener and are moved to the main thread by
 * runOnUiThread. There each reported VodPlayState becomes an integer state that is stored, sent to
 * the controller and sent to the state listeners, while mTargetState separately tracks what the
 * caller last asked for.
 */
package com.dallevex.magics.hyvideo.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.dallevex.magics.hyvideo.listener.OnCodeRateListener;
import com.dallevex.magics.hyvideo.listener.OnErrorListener;
import com.dallevex.magics.hyvideo.listener.OnPlaybackTimeListener;
import com.dallevex.magics.hyvideo.listener.OnStateChangeListener;
import com.dallevex.magics.hyvideo.listener.OnVideoSizeListener;
import com.dallevex.magics.hyvideo.sdk.controller.IMediaPlayerControl;
import com.dallevex.magics.hyvideo.sdk.controller.IVideoController;
import com.dallevex.magics.hyvideo.sdk.controller.NullVideoController;
import com.dallevex.magics.hyvideo.sdk.util.PlayerUtils;
import com.dallevex.magics.live.listener.OnLiveVodUrlUpdateListener;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;
import com.dallevex.sdk.api.HYVODPlayerConfig;
import com.dallevex.sdk.api.HYVodPlayerListenerAdapter;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HyVodView extends HYMVideoLayout implements IMediaPlayerControl {

    private static final String TAG = "HyVodView";

    /**
     * Bound to the main looper; runOnUiThread posts player callbacks here when they arrive on
     * another thread.
     */
    private Handler mMainHandle = new Handler(Looper.getMainLooper());

    /**
     * Values written by the listener: 0 stopped, 1 start, 2 ready, 3 playing, 4 paused, 5 ended, 6
     * buffering, -1 error; 8 is tested by isInStartAbortState.
     */
    private int mCurrentState = 0;//当前状态


    /**
     * This and the settings fields below are cached so that setOptions can apply them to a player
     * created later.
     */
    private HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;//视频缩放方式

    private boolean isLoop = false;//循环模式

    private HYVODPlayer mMediaPlayer = null;//播放器
    private HYPlayerInitParam mPlayerInitParam = null;//播放器实例化参数
    private HYVODPlayerConfig mHYVODPlayerConfig = null;//播放器配置文件

    protected boolean mIsMute = false;//是否静音
    protected boolean mIsRenderVideo = true;//视频是否进行渲染
    protected int mVideoSpeed = 100;//播放速度


    /**
     * A NullVideoController is the default, but setVideoController accepts null, which is why
     * every use is null-checked.
     */
    protected IVideoController mVideoController = new NullVideoController();//显示控制器

    protected String mUrl;

    /**
     * Created lazily on the first add; null simply means there are no listeners.
     */
    protected List<OnStateChangeListener> mOnStateChangeListeners;//激活播放状态监听器列表
    protected List<OnVideoSizeListener> mOnVideoSizeListeners;//视频的宽高监听

    private OnErrorListener<HYVODPlayer> mOnErrorListener;

    private OnPlaybackTimeListener mOnPlaybackTimeListener;

    private OnCodeRateListener mOnCodeRateListener;

    protected boolean useDoubleScreen = false; //NOSONAR //使用多屏技术

    protected boolean useAsteroid = false; //NOSONAR //使用小行星技术
    protected float mScale;


    /**
     * Written on the main thread by onVideoSizeChanged; getVideoSize hands out this same array, so
     * callers see later updates.
     */
    private int[] mVideoSize = {0, 0};//视频宽高
    /**
     * Holds the last value reported by onBufferingChanged, unchanged and unclamped.
     */
    private int mCurrentBufferPercent = 0;

    protected float horizontalAngle;
    protected float verticalAngle;
    protected float angle;
    /**
     * The requested state, distinct from mCurrentState: start sets 2, resume 3, pause 4 and
     * release 0, and the listener overwrites it with most reported states. The Ready handler and
     * isPause read it.
     */
    private int mTargetState;

    /**
     * Wall-clock millisecond stamps: startTime is set when playback is requested, and endTime when
     * Playing or Error is reported; getCostTime subtracts them.
     */
    public long startTime;
    public long endTime;

    public HyVodView(Context context) {
        super(context);
    }

    public HyVodView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HyVodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    /**
     * 必须在设置完播放器配置参数后调用
     */
    public void start() {
        // Only idle or start-abort states build a fresh player. States 2 to 6 tear the old player
        // down first. In states 1 and -1 neither branch runs; after an error, call stopPlayback
        // before start to get a new player.
        if (isInIdleState() || isInStartAbortState()) {
            startPlay();
        } else if (isInPlaybackState()) {
            //如果播放器存在，则播放器停止播放，之后重新播放
            stopPlayback();
            startPlay();
        }
        mTargetState = 2;
    }

    /**
     * Starts the URL on the existing player without creating one or stamping startTime, so the
     * player must already exist.
     */
    public void endPrepare() {
        if (!TextUtils.isEmpty(mUrl)) {
            mMediaPlayer.startPlay(mUrl);
        }
        mTargetState = 2;
    }

    protected boolean startPlay() {
        // initPlayer has to run first because startPrepare uses mMediaPlayer directly.
        initPlayer();
        startPrepare();
        return true;
    }

    /**
     * 准备开始播放
     */
    protected void startPrepare() {
        // Stamped before the start request so getCostTime measures up to the first Playing or
        // error callback.
        startTime = System.currentTimeMillis();
        // With a null or empty URL, the player is created but nothing is started.
        if (!TextUtils.isEmpty(mUrl)) {
            mMediaPlayer.startPlay(mUrl);
        }
    }

    /**
     * 恢复播放
     */
    @Override
    public void resume() {
        if (mMediaPlayer != null) {
            // Resumes only a player that is past preparation and not already Playing.
            if (isInPlaybackState() && mMediaPlayer.getPlaybackState() != HYConstant.VodPlayState.Playing) {
                mMediaPlayer.resume();
                setKeepScreenOn(true);
            }
        }
        // Set even when nothing was resumed. If resume is called during state 1, the target
        // becomes 3; when Ready arrives, the state becomes 2, the handler calls resume again, and
        // the player now resumes.
        mTargetState = 3;
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            if (isInPlaybackState()) {
                // Only a player that is actually Playing is paused, and the screen is allowed to
                // sleep again.
                if (mMediaPlayer.getPlaybackState() == HYConstant.VodPlayState.Playing) {
                    mMediaPlayer.pause();
                    setKeepScreenOn(false);
                }
            }
        }
        // Recorded even if nothing was paused, so isPause reports the request right away.
        mTargetState = 4;
    }

    @Override
    public boolean isPause() {
        // Reads the requested or last reported target, not mCurrentState, so it can be true before
        // the player confirms the pause.
        return mTargetState == 4;
    }

    /**
     * 释放整个播放器
     */
    @Override
    public void stopPlayback() {
        release();
    }

    public void release() {
        // The player is released, detached from this view and dropped, so the next start creates a
        // new one through initPlayer.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer.removeVideoView(this);
            mMediaPlayer = null;
        }
        // Runs even when no player existed, so listeners always get a state 0 notification.
        setPlayState(0);
        mTargetState = 0;
    }

    /**
     * 视频总时长
     */
    @Override
    public long getDuration() {
        // Returns 0 when no player exists.
        return mMediaPlayer != null ? mMediaPlayer.getTotalTime() : 0;
    }

    /**
     * 当前播放位置
     */
    @Override
    public long getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getPlaybackTime() : 0;
    }

    @Override
    public void seekTo(long time) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(time);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            // Needs both this view's state and the player's own state to agree on playing.
            return isInPlaybackState() && mMediaPlayer.getPlaybackState() == HYConstant.VodPlayState.Playing;
        }
        return false;
    }

    @Override
    public boolean isInPlaybackState() {
        // True for states 2, 3, 4, 5 and 6 with a live player; false for error, stopped, start and
        // start-abort.
        return (mMediaPlayer != null &&
                mCurrentState != -1 &&
                mCurrentState != 0 &&
                mCurrentState != 1 &&
                mCurrentState != 8);
    }

    /**
     * 设置播放状态
     *
     * @param playState 播放状态
     */
    protected void setPlayState(int playState) {
        // Stored before notifying, so a listener that calls getCurrentPlayState sees the new
        // value.
        mCurrentState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }

        if (mOnStateChangeListeners != null) {
            // Iterates the list returned by PlayerUtils.getSnapshot, and null entries are skipped.
            for (OnStateChangeListener l : PlayerUtils.getSnapshot(mOnStateChangeListeners)) {
                if (l != null) {
                    l.onPlayStateChanged(playState);
                }
            }
        }
    }

    /**
     * 添加播放状态监听器
     *
     * @param listener
     */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        // Duplicates are not filtered; a listener added twice is called twice per change.
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) {
            // List.remove drops only the first matching entry.
            mOnStateChangeListeners.remove(listener);
        }
    }

    public void addOnVideoSizeListeners(OnVideoSizeListener videoSizeListeners) {
        if (mOnVideoSizeListeners == null) {
            mOnVideoSizeListeners = new ArrayList<>();
        }
        mOnVideoSizeListeners.add(videoSizeListeners);
    }

    public void removeOnVideoSizeListener(OnVideoSizeListener videoSizeListener) {
        if (mOnVideoSizeListeners != null) {
            mOnVideoSizeListeners.remove(videoSizeListener);
        }
    }

    /**
     * 配置播放状态监听器
     *
     * @param listener
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // Replaces every listener, including those registered through addOnStateChangeListener.
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    /**
     * 清理播放状态监听器
     */
    public void clearOnStateChangeListeners() {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.clear();
        }
    }

    /**
     * 是否处于停止状态
     */
    public boolean isInIdleState() {
        return mCurrentState == 0;
    }

    /**
     * 是否处于启动中止状态
     */
    private boolean isInStartAbortState() {
        return mCurrentState == 8;
    }

    private boolean isInCompleteState() {
        return mCurrentState == 5;
    }

    /**
     * 播放器,初始化播放器
     */
    protected void initPlayer() {
        // Creates the player once; this is a no-op when a player already exists or no init param
        // was given.
        if (mMediaPlayer == null && mPlayerInitParam != null) {
            mMediaPlayer = HYVODPlayer.create(mPlayerInitParam);
            mMediaPlayer.setPlayerListener(mVodPlayListener);
            mMediaPlayer.addVideoView(this.getContext(), this);
            // Applies all cached settings to the new player, so values set before start take
            // effect.
            setOptions();
        }
    }

    public void initPlayerParam(HYPlayerInitParam playerInitParam) {
        this.mPlayerInitParam = playerInitParam;
    }

    public void setPlayerConfig(HYVODPlayerConfig config) {
        mHYVODPlayerConfig = config;
    }

    protected void setOptions() {

        // Without a caller config, a default one is built and kept, so getConfig returns it
        // afterwards.
        if (mHYVODPlayerConfig == null) {
            mHYVODPlayerConfig = new HYVODPlayerConfig();
            mHYVODPlayerConfig.setDefaultCodeRate(800000);
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.setConfig(mHYVODPlayerConfig);
            mMediaPlayer.setVideoScaleMode(this, mScaleMode);
            mMediaPlayer.setLoopPlay(isLoop);
            mMediaPlayer.setAudioMute(mIsMute);
            mMediaPlayer.enableVideoRender(mIsRenderVideo);
            mMediaPlayer.setTrickPlaySpeed(mVideoSpeed);
        }
    }

    /**
     * 设置视频播放的loop开关，默认是false
     *
     * @param isLoop
     */
    public void setLoopPlay(boolean isLoop) {
        this.isLoop = isLoop;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLoopPlay(this.isLoop);
        }
    }

    /**
     * 从暂停状态继续播放
     */
    protected void startInPlaybackState() {
        // Stamps both times around resume and reports state 3 directly instead of waiting for the
        // Playing callback.
        startTime = System.currentTimeMillis();
        if (mMediaPlayer != null) {
            mMediaPlayer.resume();
        }
        endTime = System.currentTimeMillis();
        setPlayState(3);
    }

    /**
     * 设置播放器是否静音
     *
     * @param isMute 是否静音
     */
    @Override
    public void setMute(boolean isMute) {
        // Cached, so a player created later is muted through setOptions.
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            mMediaPlayer.setAudioMute(mIsMute);
        }
    }

    /**
     * 播放器是否处于静音状态
     */
    @Override
    public boolean isMute() {
        return mIsMute;
    }

    /**
     * 切换播放器纯音频模式
     * false表示纯音频模式
     *
     * @param isVodRenderVideo 是否渲染视频
     */
    @Override
    public void switchPlayMode(boolean isVodRenderVideo) {
        // Passing false turns off video rendering, which gives audio-only playback; the value is
        // cached for later players.
        mIsRenderVideo = isVodRenderVideo;
        if (mMediaPlayer != null) {
            mMediaPlayer.enableVideoRender(mIsRenderVideo);
        }
    }

    /**
     * 重新播放
     *
     * @param resetPosition 是否重置播放位置
     */
    @Override
    public void replay(boolean resetPosition) {
        KLog.info(TAG, "replay:" + resetPosition);
        // Without a player or a URL, nothing is replayed.
        if (mMediaPlayer != null && !TextUtils.isEmpty(mUrl)) {
            long position = 0;
            if (!resetPosition) {
                // Backs off 100 from the current time: 5000 becomes 4900, and 60 becomes -40,
                // which the clamp below raises to 0.
                position = mMediaPlayer.getPlaybackTime() - 100;
            }

            if (position < 0) {
                position = 0;
            }
            KLog.info(TAG, "replay time" + position);
            mMediaPlayer.rePlay(mUrl, position);
        }
    }

    @Override
    public void transformOBPlayer(float horizontalAngle, float verticalAngle, float angle) {

    }

    /**
     * 获取视频宽高：[width, height]
     */
    @Override
    public int[] getVideoSize() {
        // The live array is returned, so callers must not modify it.
        return mVideoSize;
    }

    @Override
    public int getBufferedPercentage() {
        return mCurrentBufferPercent;
    }

    public void setVideoController(IVideoController controller) {
        mVideoController = controller;
        if (mVideoController != null) {
            // The controller gets this view as its media player control.
            mVideoController.setMediaPlayer(this);
        }
    }

    public void setPlayUrl(String playUrl) {
        mUrl = playUrl;
    }

    @Override
    public int getCurrentPlayState() {
        return mCurrentState;
    }

    public void setOnErrorListener(OnErrorListener<HYVODPlayer> onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    /**
     * 播放时间监听器
     */
    public void setOnPlaybackTimeListener(OnPlaybackTimeListener playbackTimeListener) {
        mOnPlaybackTimeListener = playbackTimeListener;
    }

    public void setOnCodeRateListener(OnCodeRateListener codeRateListener) {
        mOnCodeRateListener = codeRateListener;
    }

    public void setPlaySpeed(int speed) {
        // Cached and reapplied by setOptions when a new player is created.
        mVideoSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setTrickPlaySpeed(mVideoSpeed);
        }
    }

    /**
     * Not stored, so a rate set before the player exists has no effect.
     */
    public void setCodeRate(long rate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlayCodeRate(rate);
        }
    }

    /**
     * 获取当前的码率
     *
     * @return 码率
     */
    public String getPlayCodeRate() {
        // Returns an empty string when there is no player.
        return mMediaPlayer == null ? "" : String.valueOf(mMediaPlayer.getPlayCodeRate());
    }

    /**
     * @param mode 视频缩放模式，可设置值：{@link HYConstant.ScaleMode}
     */
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        mScaleMode = mode;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoScaleMode(this, mScaleMode);
        }
    }

    public void setUseDoubleScreen(boolean useMultiscreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + useMultiscreen);
        useDoubleScreen = useMultiscreen;
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseDoubleScreen(useMultiscreen);
        }
    }

    public void setUseAsteroid(boolean useAsteroidX) {
        YCLog.info(TAG, "setUseAsteroid:" + useAsteroidX);
        useAsteroid = useAsteroidX;
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseAsteroid(useAsteroidX);
        }
    }

    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + angle);
        this.horizontalAngle = horizontalAngle;
        this.verticalAngle = verticalAngle;
        this.angle = angle;
        if (mMediaPlayer != null) {
            mMediaPlayer.setRotate(horizontalAngle, verticalAngle, angle);
        }
    }

    public void setScale(float scale) {
        mScale = scale;
        if (mMediaPlayer != null) {
            mMediaPlayer.setScale(scale);
        }
    }

    public String getConfig() {
        if (mHYVODPlayerConfig == null) {
            // This text is returned until setPlayerConfig is called or setOptions creates a
            // default config.
            return "getConfig Failed";
        }
        return mHYVODPlayerConfig.toString();
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Player callbacks may arrive on any thread, so view and listener work is routed through
     * runOnUiThread.
     */
    private HYVodPlayerListenerAdapter mVodPlayListener = new HYVodPlayerListenerAdapter() {
        @Override
        public void onStateChanged(HYVODPlayer vodPlayer, final HYConstant.VodPlayState state) {
            // endTime is stamped on the callback thread before posting, so the posted delay does
            // not count in getCostTime.
            if (state == HYConstant.VodPlayState.Playing || state == HYConstant.VodPlayState.Error) {
                endTime = System.currentTimeMillis();
            }
            YCLog.info(this, "VodPlayState " + state);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each SDK state maps to an integer state; most cases also overwrite
                    // mTargetState, but Start, Ready and Buffering leave it unchanged.
                    switch (state) {
                        case Start:
                            setPlayState(1);
                            break;
                        case Ready:
                            setPlayState(2);
                            // Completes a resume that was requested while the player was still
                            // preparing.
                            if (mTargetState == 3) {
                                resume();
                            }
                            break;
                        case Buffering:
                            setPlayState(6);
                            break;
                        case Playing:
                            setPlayState(3);
                            mTargetState = 3;
                            break;
                        case Ended:
                            setPlayState(5);
                            mTargetState = 5;
                            break;
                        case Paused:
                            setPlayState(4);
                            mTargetState = 4;
                            break;
                        case Stop:
                            setPlayState(0);
                            mTargetState = 0;
                            break;
                        case Error:
                            setPlayState(-1);
                            mTargetState = -1;
                            break;
                    }
                }
            });
        }

        @Override
        public void onSwitchingState(HYVODPlayer HYVODPlayer, HYConstant.SwitchingState switchingState) {
            YCLog.debug(this, "VodSwitchingState " + switchingState);
        }

        @Override
        public void onCanSwitchingTypes(HYVODPlayer HYVODPlayer, final List<Long> types) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnCodeRateListener != null) {
                        mOnCodeRateListener.onCodeRate(types);
                    }
                }
            });
        }

        @Override
        public void onBufferingChanged(HYVODPlayer HYVODPlayer, final int buffering) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Written on the main thread, where getBufferedPercentage reads it.
                    mCurrentBufferPercent = buffering;
                }
            });

        }

        @Override
        public void onPlaybackTimeChanged(HYVODPlayer HYVODPlayer, final long playbackTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A playback time of 0 is dropped, so listeners and the controller never see
                    // it.
                    if (playbackTime == 0) {
                        return;
                    }
                    //设置播放时间，单位：毫秒
                    if (mOnPlaybackTimeListener != null) {
                        mOnPlaybackTimeListener.onPlaybackTimeChange(playbackTime);
                    }
                    if (mVideoController != null) {
                        mVideoController.onProgressChange(HYVODPlayer, playbackTime);
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(HYVODPlayer HYVODPlayer, final int width, final int height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnVideoSizeListeners != null) {
                        for (OnVideoSizeListener listener : PlayerUtils.getSnapshot(mOnVideoSizeListeners)) {
                            if (listener != null) {
                                listener.onVideoSizeChanged(width, height);
                            }
                        }
                    }
                    // Stored after listeners run, so a listener calling getVideoSize during the
                    // callback still sees the previous size.
                    mVideoSize[0] = width;
                    mVideoSize[1] = height;
                }
            });
        }

        @Override
        public void onError(HYVODPlayer HYVODPlayer, final HYConstant.VodErrorCode errorCode, final int statusCode) {
            endTime = System.currentTimeMillis();
            Log.d("QBXDK", "onError: " + errorCode + "     statusCode:" + statusCode);
            KLog.debug(this, "onError VodErrorCode:" + errorCode + " statusCode:" + statusCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sets the error state (-1) and passes the error's integer code and the status
                    // code on to the error listener.
                    setPlayState(-1);
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(HYVODPlayer, errorCode.toInt(), statusCode);
                    }
                }
            });
        }

        @Override
        public void onNeedUpdateM3u8(final HYVODPlayer hyvodPlayer, final HYConstant.VodLiveM3u8UpdateDuration vodLiveM3u8UpdateDuration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forwards the update request so a listener can fetch a fresh URL and pass it
                    // to updateLiveVodUrl.
                    if(mOnLiveVodUrlUpdateListener != null){
                        mOnLiveVodUrlUpdateListener.onUpdate(hyvodPlayer, vodLiveM3u8UpdateDuration);
                    }
                }
            });
        }

        @Override
        public void onVodLiveDomainChange(HYVODPlayer hyvodPlayer, final int seektime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Goes through the protected setDomainChange so that subclasses can change the
                    // handling.
                    setDomainChange(seektime);
                }
            });
        }

    };

    private OnLiveVodUrlUpdateListener mOnLiveVodUrlUpdateListener;
    /**
     * Runs inline when already on the main thread, so call order is kept; from other threads, the
     * action is queued on the main handler.
     */
    private void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandle.post(action);
        }
    }

    public void setOnLiveVodUrlUpdateListener(OnLiveVodUrlUpdateListener listener){
        this.mOnLiveVodUrlUpdateListener = listener;
    }

    protected void setDomainChange(int seektime) {
        if(mOnLiveVodUrlUpdateListener != null){
            mOnLiveVodUrlUpdateListener.onVodLiveDomainChange(seektime);
        }
    }

    public void updateLiveVodUrl(String newUrl){
        if(mMediaPlayer == null) return;
        try {
            // java.net.URL throws on a malformed string; the catch below swallows the error, so
            // the player keeps its old URL.
            URL newTempUrl = new URL(newUrl);
            String newTemphost = newTempUrl.getHost();
            mMediaPlayer.updateLiveVodUrl(newUrl, newTemphost);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: a startTime of 1000 and an endTime of 1450 give 450.
     */
    public long getCostTime(){
        return endTime - startTime;
    }

    /**
     * Annotation with no members, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaySpeed {
    }

}
