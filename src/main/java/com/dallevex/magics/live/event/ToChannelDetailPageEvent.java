/*
 * Carries a channel id and name; both are private, set once in the constructor and read only
 * through getters, so receivers cannot change them.
 */
package com.dallevex.magics.live.event;

public class ToChannelDetailPageEvent {

    //跳转课程详情页
    private long channelID;
    private String channelName;

    public ToChannelDetailPageEvent(long channelID, String channelName) {
        this.channelID = channelID;
        this.channelName = channelName;
    }

    public long getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }
}
