package com.dallevex.magics.hyvideo.sdk.controller;

import com.dallevex.sdk.api.HYVODPlayer;

/**
 * 可以实现此接口，然后通过{@link IControlComponent}来动态更改相应的播放状态
 */
public interface IVideoController {

    /**
     * 开始渐隐效果
     */
    void startFadeOut();

    /**
     * 停止渐隐效果
     */
    void stopFadeOut();

    /**
     * 隐藏控制器
     */
    void hide();

    /**
     * 显示控制器
     */
    void show();

    /**
     * 设置IMediaPlayerControl
     */
    void setMediaPlayer(IMediaPlayerControl player);

    /**
     * 控制器是否处于显示状态
     */
    boolean isShowing();

    /**
     * 是否正在滑动改变位置，主要指在滑动快进、快退
     */
    boolean isSlideChangePos();

    /**
     * 设置是否正在滑动改变位置
     *
     * @param flag 是否正在滑动改变位置
     */
    void setSlideChangePos(boolean flag);

    /**
     * 是否正在拖动改变位置
     */
    boolean isDraggingChangePos();

    /**
     * 设置是否正在拖动改变位置
     *
     * @param flag 是否正在拖动改变位置
     */
    void setDraggingChangePos(boolean flag);

    /**
     * ControlWrapper forwards its own onProgressChange here unchanged, passing the player with the
     * position. ControlWrapper.replay clears the slide and drag flags, so implementations see both
     * as false after a replay.
     */
    void onProgressChange(HYVODPlayer player, long pos);

    /**
     * 播放状态改变
     */
    void setPlayState(int playState);

    /**
     * 组件发送信息数据
     * @param type {@link ControlllerConstant}
     * @param obj
     * @return true: 消息已被消费掉， false:消息未被消费，ControlWrapper 需要继续分发。
     */
    boolean onExtraMessageChange(int type, Object obj);
}
