package com.duowan.live.virtual.data;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;

/**
 * Dynamic settings of the virtual live: the cloud game id (the 3D module's setting), the new
 * platform switch and its game id, and whether metrics without a uid are dropped.
 */
public class VirtualLiveProperties {
    public static final StringProperty virtualGameId = VirtualProperties.virtualGameId;
    public static final BooleanProperty virtualLiveNewPlatform = new BooleanProperty(false, "virtualLiveNewPlatform");
    public static final StringProperty virtualLiveNewPlatformGameId = new StringProperty("13", "virtualLiveNewPlatformGameId");
    public static final BooleanProperty virtualFilterInvalidUid = new BooleanProperty(true, "virtualFilterInvalidUid");
}
