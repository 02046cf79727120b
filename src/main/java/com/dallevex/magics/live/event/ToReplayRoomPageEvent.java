/*
 * Carries a channel id and task id; unlike the live-room variant it holds no anchor info.
 */
package com.dallevex.magics.live.event;

public class ToReplayRoomPageEvent {

    //跳转到重播间
    public long lChannelId;
    public long lTaskId;

    public ToReplayRoomPageEvent(long lChannelId, long lTaskId) {
        this.lChannelId = lChannelId;
        this.lTaskId = lTaskId;
    }
}
