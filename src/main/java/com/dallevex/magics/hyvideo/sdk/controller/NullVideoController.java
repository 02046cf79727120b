/*
 * Every void method has an empty body and every boolean query returns false, so callers such as
 * ControlWrapper can invoke any controller method on it without a null check.
 */
package com.dallevex.magics.hyvideo.sdk.controller;

import com.dallevex.sdk.api.HYVODPlayer;

/**
 * 空的control实现，方便onVideoController为空时调用
 */

public class NullVideoController implements IVideoController {


    @Override
    public void startFadeOut() {

    }

    @Override
    public void stopFadeOut() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void setMediaPlayer(IMediaPlayerControl player) {

    }

    @Override
    public boolean isShowing() {
        // Because this reports not showing, ControlWrapper.toggleShowState always picks show,
        // which does nothing here.
        return false;
    }

    @Override
    public boolean isSlideChangePos() {
        return false;
    }

    @Override
    public void setSlideChangePos(boolean flag) {

    }

    @Override
    public boolean isDraggingChangePos() {
        return false;
    }

    @Override
    public void setDraggingChangePos(boolean flag) {

    }

    @Override
    public void onProgressChange(HYVODPlayer player, long pos) {

    }

    @Override
    public void setPlayState(int playState) {

    }

    @Override
    public boolean onExtraMessageChange(int type, Object obj) {
        // False reports the message as not consumed, leaving it for the caller to pass on.
        return false;
    }
}
