package com.duowan.live.virtualsession.out.process;

import com.duowan.live.virtual.util.session.VirtualBusParamCache;
import com.dallevex.live.virtualbase.bean.IVirtualInputParam;

/**
 * The parameters the last virtual session was started with.
 */
public class VirtualSessionCacheHelper {

    public static IVirtualInputParam getParamLast() {
        return VirtualBusParamCache.getInstance().getInput3DParam();
    }
}
