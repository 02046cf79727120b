/*
 * Video controller that passes player events to a set of control components in the order they were
 * added, and shows or hides those components with fades and an auto-hide timer. setMediaPlayer
 * creates a ControlWrapper once, links it to this controller and the player, and attaches it to
 * every registered component. A component added later is attached right away only if the wrapper
 * already exists. Progress updates are dropped while a drag or slide seek is active. show
 * schedules a delayed hide on the main thread, and hide cancels it.
 */
package com.dallevex.magics.replay.player;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dallevex.magics.hyvideo.sdk.controller.ControlWrapper;
import com.dallevex.magics.hyvideo.sdk.controller.IControlComponent;
import com.dallevex.magics.hyvideo.sdk.controller.IMediaPlayerControl;
import com.dallevex.magics.hyvideo.sdk.controller.IVideoController;
import com.dallevex.sdk.api.HYVODPlayer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class HyVideoController implements IVideoController {

    /**
     * 控制组件集合
     */
    protected LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    /**
     * 母版，用于绑定Controller和Player，以及各个组件
     */
    private ControlWrapper mControlWrapper = null;
    /**
     * 是否正在通过手势滑动调节进度
     */
    protected boolean mIsSlideChangePos = false;
    /**
     * 底部进度是否正在通过拖动改变
     */
    protected boolean mIsDraggingChangePos = false;
    /**
     * 控制器是否处于显示状态
     */
    protected boolean mShowing;

    @Override
    public void setMediaPlayer(IMediaPlayerControl mediaPlayer) {
        // The wrapper is created on the first call and reused afterwards. Each later call links it
        // to the new player and attaches it to all components again.
        if (mControlWrapper == null){
            mControlWrapper = new ControlWrapper();
        }
        mControlWrapper.attachController(this, mediaPlayer);
        attachControlWrapperToCompent();
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            // Components added this way are marked non-private (false), so
            // removeAllPrivateComponents keeps them.
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate){
        // Because the component is a map key, adding the same one again only replaces its private
        // flag, keeps its place in the order, and attaches it again when a wrapper exists.
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
    }

    public void removeControlComponent(IControlComponent component){
        // Removing a component only stops further dispatch to it.
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent(){
        mControlComponents.clear();
    }

    public void removeAllPrivateComponents(){
        // An explicit Iterator is used so entries can be removed during the walk without
        // ConcurrentModificationException.
        Iterator<Map.Entry<IControlComponent, Boolean>> it = mControlComponents.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<IControlComponent, Boolean> item = it.next();
            if (item.getValue()) {
                it.remove();
            }
        }
    }

    public void attachControlWrapperToCompent(){
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            IControlComponent component = entry.getKey();
            component.attach(mControlWrapper);
        }
    }

    @Override
    public void setPlayState(int playState) {
        handlePlayStateChanged(playState);
    }

    @Override
    public boolean onExtraMessageChange(int what, Object extra) {
        return handleExtraMessageChange(what, extra);
    }

    private boolean handleExtraMessageChange(int what, Object extra) {
        for (Map.Entry<IControlComponent, Boolean> item : mControlComponents.entrySet()) {
            // The first component that returns true consumes the message, and components after it
            // in the order never see it.
            if(item.getKey().onExtraMessageChange(what, extra)){
                return true;
            }
        }
        return false;
    }

    private void handlePlayStateChanged(int playState) {
        for (Map.Entry<IControlComponent, Boolean> item : mControlComponents.entrySet()) {
            // Every component receives each play state, in insertion order.
            item.getKey().onPlayStateChanged(playState);
        }
    }

    private void handleSetProgress(long duration, long position) {
        for (Map.Entry<IControlComponent, Boolean> item : mControlComponents.entrySet()) {
            item.getKey().setProgress(duration, position);
        }
    }

    private void handleVisibilityChanged(final boolean isVisible, final Animation anim) {
        for (Map.Entry<IControlComponent, Boolean> item : mControlComponents.entrySet()) {
            item.getKey().onVisibilityChanged(isVisible, anim);
        }
    }

    @Override
    public void onProgressChange(HYVODPlayer player, long time) {
        // While a drag or slide seek is active, player progress is ignored so the position the
        // user is choosing is not overwritten. After the flag is cleared, the next tick resumes
        // the updates.
        if (!isDraggingChangePos() && !isSlideChangePos()) {
            long duration = player.getTotalTime();
            handleSetProgress(duration, time);
        }

    }

    /**
     * 默认3秒后关闭Controller
     */
    protected int mDefaultTimeout = 3000;

    /**
     * Posting on the main looper means the fade-out's hide runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Animation mShowAnim = new AlphaAnimation(0f, 1f);
    private Animation mHideAnim;
    {
        // Instance initializer: both fades last 300 ms, alpha 0 to 1 to show and 1 to 0 to hide.
        // The same Animation objects are passed to every component.
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
    }

    public final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * 发送消息，开启fadeOut
     */
    @Override
    public void startFadeOut() {
        // Cancelling first keeps at most one fade-out pending, so each call restarts the 3000 ms
        // countdown.
        stopFadeOut();
        mHandler.postDelayed(mFadeOut, mDefaultTimeout);
    }

    /**
     * 取消fadeOut
     */
    @Override
    public void stopFadeOut() {
        mHandler.removeCallbacks(mFadeOut);
    }


    /**
     * 显示控制器
     */
    @Override
    public void show() {
        // While the controller is shown, repeated calls do nothing: no new animation and no timer
        // restart.
        if (!mShowing) {
            handleVisibilityChanged(true, mShowAnim);
            startFadeOut();
            mShowing = true;
        }
    }

    /**
     * 隐藏控制器
     */
    @Override
    public void hide() {
        if (mShowing) {
            // Cancelling here means no stale fade-out stays queued after an explicit hide.
            stopFadeOut();
            handleVisibilityChanged(false, mHideAnim);
            mShowing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public boolean isSlideChangePos() {
        return mIsSlideChangePos;
    }

    @Override
    public void setSlideChangePos(boolean changePos) {
        // While this is true, onProgressChange skips updates, so it has to be set back to false
        // for progress to move again.
        mIsSlideChangePos = changePos;
    }

    @Override
    public boolean isDraggingChangePos() {
        return mIsDraggingChangePos;
    }

    @Override
    public void setDraggingChangePos(boolean changePos) {
        // Same effect as the slide flag; either flag alone stops progress updates.
        mIsDraggingChangePos = changePos;
    }

}
