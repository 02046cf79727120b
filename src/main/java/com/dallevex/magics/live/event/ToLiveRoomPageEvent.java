/*
 * Carries a channel id, task id and anchor info in public fields, all set by the constructor and
 * still writable afterwards.
 */
package com.dallevex.magics.live.event;

import com.duowan.Thor.AnchorInfo;

public class ToLiveRoomPageEvent {

    //跳转到直播间
    public long lChannelId;
    public long lTaskId;
    public AnchorInfo tAnchorInfo;

    public ToLiveRoomPageEvent(long lChannelId, long lTaskId, AnchorInfo tAnchorInfo) {
        this.lChannelId = lChannelId;
        this.lTaskId = lTaskId;
        this.tAnchorInfo = tAnchorInfo;
    }
}
