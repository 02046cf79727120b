/*
 * Callback receiving a video's width and height as two integers.
 */
package com.dallevex.magics.hyvideo.listener;

public interface OnVideoSizeListener {
    void onVideoSizeChanged(int videoWidth, int videoHeight);
}
