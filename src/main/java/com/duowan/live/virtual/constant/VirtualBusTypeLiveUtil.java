package com.duowan.live.virtual.constant;

import com.dallevex.live.virtualbase.constant.VirtualBusTypeUtil;

/**
 * The live module's view of the build's business type.
 */
public class VirtualBusTypeLiveUtil {

    public static boolean isToBLive() {
        return VirtualBusTypeUtil.isToBLive();
    }
}
