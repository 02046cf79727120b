/*
 * Presents one object implementing both the controller and the player interfaces by forwarding its
 * calls to two delegates set through attachController. Playback calls go to the
 * IMediaPlayerControl, while display calls such as show, hide, fading and the slide and drag flags
 * go to the IVideoController. attachController must run before any other method, since both fields
 * start null and every forwarding method dereferences one of them. Beyond plain delegation it adds
 * a flag reset after replay and two toggles that choose an action from the current state.
 */
package com.dallevex.magics.hyvideo.sdk.controller;

import com.dallevex.sdk.api.HYVODPlayer;

/**
 * 如果你不喜欢框架自带的控制器，那你可以通过IVideoController自定义你的控制器
 */
public class ControlWrapper implements IVideoController, IMediaPlayerControl {

    /**
     * Receives display and gesture-flag calls; replay and toggleShowState also reach it.
     */
    private IVideoController mVideoController;
    /**
     * Receives playback calls; togglePlay reads its state through the query methods to decide what
     * to do.
     */
    private IMediaPlayerControl mMediaPlayerControl;

    /**
     * Sets both delegates together; if either is null, the next call routed to it throws
     * NullPointerException.
     */
    public void attachController(IVideoController videoController, IMediaPlayerControl mediaPlayerControl) {
        mVideoController = videoController;
        mMediaPlayerControl = mediaPlayerControl;
    }

    @Override
    public void start() {
        mMediaPlayerControl.start();
    }

    @Override
    public void resume() {
        mMediaPlayerControl.resume();
    }

    @Override
    public void pause() {
        mMediaPlayerControl.pause();
    }

    @Override
    public boolean isPause() {
        return mMediaPlayerControl.isPause();
    }

    @Override
    public void stopPlayback() {
        mMediaPlayerControl.stopPlayback();
    }

    @Override
    public long getDuration() {
        return mMediaPlayerControl.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayerControl.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        mMediaPlayerControl.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayerControl.isPlaying();
    }

    @Override
    public void setMute(boolean isMute) {
        mMediaPlayerControl.setMute(isMute);
    }

    @Override
    public boolean isMute() {
        return mMediaPlayerControl.isMute();
    }

    @Override
    public void switchPlayMode(boolean isVr) {
        mMediaPlayerControl.switchPlayMode(isVr);
    }

    @Override
    public void replay(boolean resetPosition) {
        mMediaPlayerControl.replay(resetPosition);
        // After the player restarts, the controller's slide and drag flags are set to false, so
        // gesture state recorded before the replay does not carry over.
        mVideoController.setSlideChangePos(false);
        mVideoController.setDraggingChangePos(false);
    }

    @Override
    public int[] getVideoSize() {
        return mMediaPlayerControl.getVideoSize();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayerControl.getBufferedPercentage();
    }

    @Override
    public boolean isInPlaybackState() {
        return mMediaPlayerControl.isInPlaybackState();
    }

    @Override
    public int getCurrentPlayState() {
        return mMediaPlayerControl.getCurrentPlayState();
    }

    @Override
    public void startFadeOut() {
        mVideoController.startFadeOut();
    }

    @Override
    public void stopFadeOut() {
        mVideoController.stopFadeOut();
    }

    @Override
    public boolean isShowing() {
        return mVideoController.isShowing();
    }

    @Override
    public boolean isSlideChangePos() {
        return mVideoController.isSlideChangePos();
    }

    @Override
    public void setSlideChangePos(boolean flag) {
        mVideoController.setSlideChangePos(flag);
    }

    @Override
    public boolean isDraggingChangePos() {
        return mVideoController.isDraggingChangePos();
    }

    @Override
    public void setDraggingChangePos(boolean flag) {
        mVideoController.setDraggingChangePos(flag);

    }

    @Override
    public void onProgressChange(HYVODPlayer player, long position) {
        mVideoController.onProgressChange(player, position);
    }

    @Override
    public void transformOBPlayer(float x, float y, float z) {
    }

    @Override
    public void hide() {
        mVideoController.hide();
    }

    @Override
    public void show() {
        mVideoController.show();
    }

    @Override
    public void setMediaPlayer(IMediaPlayerControl player) {
        mVideoController.setMediaPlayer(player);
    }

    @Override
    public void setPlayState(int playState) {
        mVideoController.setPlayState(playState);
    }

    @Override
    public boolean onExtraMessageChange(int type, Object obj) {
        return mVideoController.onExtraMessageChange(type, obj);
    }

    public void togglePlay() {
        // Checks run in order: if playing, it pauses; otherwise, only when in a playback state, a
        // paused player resumes and a player in state 5 replays from the start; any other case
        // does nothing. For example, isPlaying false, isInPlaybackState true, isPause false and
        // getCurrentPlayState 5 lead to replay(true).
        if (isPlaying()) {
            pause();
        } else if (isInPlaybackState()) {
            if (isPause()) {
                resume();
            } else {
                int state = getCurrentPlayState();
                // 5: playback has ended
                if (state == 5) {
                    replay(true);
                }
            }
        }
    }

    /**
     * Visibility follows isShowing alone; with a NullVideoController, isShowing is always false,
     * so this always calls its empty show.
     */
    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }
}
