/*
 * Carries a task id and channel id pair, both set by the constructor.
 */
package com.dallevex.magics.live.event;

public class StartLiveEvent {

    public long lTaskId;
    public long lChannelId;

    public StartLiveEvent(long lTaskId, long lChannelId) {
        this.lTaskId = lTaskId;
        this.lChannelId = lChannelId;
    }
}
