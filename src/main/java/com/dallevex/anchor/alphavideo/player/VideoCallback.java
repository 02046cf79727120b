/*
 * Receives the width and height of the video passed to startPlay.
 */
package com.dallevex.anchor.alphavideo.player;

public interface VideoCallback {
    void onVideoSize(int width, int height);
}
