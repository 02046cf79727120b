/*
 * Event payload carrying the new play address, stored exactly as passed.
 */
package com.dallevex.magics.replay.event;

/**
 * 切换播放地址
 */
public class SwitchPlayUrlEvent {

    public String mUrl;

    public SwitchPlayUrlEvent(String url){
        mUrl = url;
    }

}
