/*
 * Playback operations a player exposes; ControlWrapper forwards its player calls to an instance of
 * this interface, and its togglePlay combines isPlaying, isInPlaybackState, isPause and
 * getCurrentPlayState to choose between pause, resume and replay.
 */
package com.dallevex.magics.hyvideo.sdk.controller;

public interface IMediaPlayerControl {

    void start();

    /**
     * 恢复播放
     */
    void resume();

    void pause();

    boolean isPause();

    void stopPlayback();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    /**
     * 声音开关控制
     */
    void setMute(boolean isMute);

    boolean isMute();

    void switchPlayMode(boolean isVr);

    /**
     * 重新开始播放
     *
     * @param resetPosition 是否从初始位置开始播放
     */
    void replay(boolean resetPosition);

    int[] getVideoSize();

    /**
     * 获取缓冲百分比
     *
     * @return 0-100
     */
    int getBufferedPercentage();

    /**
     * 是否处于可播放状态
     */
    boolean isInPlaybackState();

    int getCurrentPlayState();

    void transformOBPlayer(float x, float y, float z);
}
