package com.dallevex.magics.hyvideo.sdk.controller;

import android.view.animation.Animation;

/**
 * 控制组件，如标题栏，底部栏，手势栏，错误栏，都应该是Component的一种，
 * 这样方便替换为自己想要的控制界面
 */
public interface IControlComponent {

    /**
     * 依附与ControlWrapper进行一些操作，主要是为了更方便触发一些事件
     *
     * @param controlWrapper ControlWrapper
     */
    void attach(ControlWrapper controlWrapper);

    /**
     * 播放器状态发生变化回调，主要将播放器的各种状态回调给Component，
     * 根据不同的状态Component可能需要做不用的UI切换
     *
     * @param playState 播放器的各种状态。
     */
    void onPlayStateChanged(int playState);

    /**
     * 播放进度改变回调
     *
     * @param duration 视频总时长
     * @param position 视频当前时长
     */
    void setProgress(long duration, long position);

    /**
     * 控制组件的显示与隐藏时该方法将会被调用。
     * 通常Controller显示或者隐藏的时候需要同时
     * 显示或者隐藏Component，此时可在此方法中实现。
     *
     * @param isVisible ControlWrapper显示或隐藏
     * @param anim      显示或隐藏的动画
     */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /**
     * type takes the codes in ControlllerConstant, and obj carries the data for that message.
     */
    boolean onExtraMessageChange(int type, Object obj);

    /**
     * Called when the lock state changes. isLocked is the new state.
     */
    void onLockStateChanged(boolean isLocked);
}
