package com.duowan.live.virtual.dress.event;

import com.duowan.live.virtual.dress.cache.VirtualDressModelData;

/**
 * A dress was saved to the broadcaster's images.
 */
public class VirtualDressSaveEvent {

    public final VirtualDressModelData data;

    public VirtualDressSaveEvent(VirtualDressModelData data) {
        this.data = data;
    }
}
