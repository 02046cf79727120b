/*
 * Callback invoked with a single long current playback position value.
 */
package com.dallevex.magics.hyvideo.listener;

public interface OnPlaybackTimeListener {
    void onPlaybackTimeChange(long currentPos);
}
