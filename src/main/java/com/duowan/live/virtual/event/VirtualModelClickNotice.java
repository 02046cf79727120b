package com.duowan.live.virtual.event;

import com.duowan.live.virtual.model.ModelItem;

/**
 * Sent when a model item is clicked, by its id and with the item.
 */
public class VirtualModelClickNotice {
    public final String modelItemId;
    public ModelItem item;

    public VirtualModelClickNotice(String modelItemId) {
        this.modelItemId = modelItemId;
    }

    public VirtualModelClickNotice setItem(ModelItem item) {
        this.item = item;
        return this;
    }
}
