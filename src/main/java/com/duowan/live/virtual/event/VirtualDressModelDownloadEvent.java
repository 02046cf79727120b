package com.duowan.live.virtual.event;

import com.duowan.live.virtual.model.ModelItem;

/**
 * Sent when a dress-up model item has to be downloaded.
 */
public class VirtualDressModelDownloadEvent {
    public final ModelItem item;

    public VirtualDressModelDownloadEvent(ModelItem item) {
        this.item = item;
    }
}
