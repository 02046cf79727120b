package com.dallevex.anchor.alphavideo.player;

/**
 * Player events. onPlayerError codes: 1 the video can't be opened, 2 the decoder fails, 3 no EGL.
 */
public interface PlayerListener {
    void onPlayerPrepare();

    void onPlayerEnd();

    void onPlayerError(int errorCode);
}
