/*
 * Pairs a playback URL with a seek position in milliseconds for NewReplayFragment's seek observer.
 */
package com.dallevex.magics.live.newplayer;

public class PlaySeekInfo {
    String url;
    long seek;

    public PlaySeekInfo(String url, long seek) {

        this.url = url;
        this.seek = seek;

    }
}
