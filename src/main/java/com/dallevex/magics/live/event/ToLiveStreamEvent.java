/*
 * Event carrying one LiveListItem; LiveTaskListActivity's subscriber reads it to decide whether to
 * open a live stream.
 */
package com.dallevex.magics.live.event;

import com.dallevex.magics.mint.data.LiveListItem;

public class ToLiveStreamEvent {
    private LiveListItem liveListItem;

    public ToLiveStreamEvent(LiveListItem liveListItem) {
        this.liveListItem = liveListItem;
    }

    public LiveListItem getLiveListItem() {
        return liveListItem;
    }
}
