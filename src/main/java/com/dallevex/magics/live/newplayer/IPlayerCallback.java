/*
 * Callback that receives the PlayInfo built when line info arrives.
 */
package com.dallevex.magics.live.newplayer;

public interface IPlayerCallback {
    void onPlayInfo(PlayInfo playInfo);
}
