package com.duowan.live.virtual.event;

import com.duowan.live.virtual.model.ModelItem;

/**
 * Sent when a model item has to be downloaded before it can be used.
 */
public class VirtualModelDownloadNotice {
    public final ModelItem item;

    public VirtualModelDownloadNotice(ModelItem item) {
        this.item = item;
    }
}
