/*
 * The two play states, compared with PlayerViewModel's live and replay states to choose pause,
 * resume or toggle actions.
 */
package com.dallevex.magics.live.newplayer;

public enum PlayState {
    PLAY,
    PAUSE
}
