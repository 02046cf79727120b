package com.duowan.live.virtualsession.out.util;

import com.duowan.live.livevirtual.VirtualLiveConfigContext;

/**
 * The live's orientation as the live screen reports it.
 */
public class VirtualScreenUtil {

    public static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLand();
    }
}
