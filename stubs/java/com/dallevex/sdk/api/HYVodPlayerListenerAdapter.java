/*
 * Stand-in for the media SDK's on-demand player listener: empty callbacks to override.
 */
package com.dallevex.sdk.api;

import java.util.List;

/**
 * All nine callbacks take no action, so an event a subclass does not override is dropped.
 */
public class HYVodPlayerListenerAdapter {

    public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {
    }

    public void onSwitchingState(HYVODPlayer player, HYConstant.SwitchingState state) {
    }

    public void onCanSwitchingTypes(HYVODPlayer player, List<Long> types) {
    }

    public void onBufferingChanged(HYVODPlayer player, int buffering) {
    }

    public void onPlaybackTimeChanged(HYVODPlayer player, long playbackTime) {
    }

    public void onVideoSizeChanged(HYVODPlayer player, int width, int height) {
    }

    public void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int statusCode) {
    }

    public void onNeedUpdateM3u8(HYVODPlayer player, HYConstant.VodLiveM3u8UpdateDuration duration) {
    }

    public void onVodLiveDomainChange(HYVODPlayer player, int seekTime) {
    }
}
