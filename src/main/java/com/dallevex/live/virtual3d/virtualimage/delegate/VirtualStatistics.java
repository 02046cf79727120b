/*
 * Supplies three integer statistic keys, taking each from the installed IVirtualStatistics when
 * one is set and otherwise returning the fixed fallbacks 20, 21 and 22.
 */
package com.dallevex.live.virtual3d.virtualimage.delegate;

/**
 * 业务层统计，这边提供几个key，业务层在这里实现上报
 */
public class VirtualStatistics {

    private static IVirtualStatistics impl;

    public static void setImpl(IVirtualStatistics mImpl) {
        impl = mImpl;
    }

    public static int getSigCap() {
        if (impl != null) {
            return impl.getSigCap();
        }
        return 20;
    }

    public static int getSigSend() {
        if (impl != null) {
            return impl.getSigSend();
        }
        return 21;
    }

    public static int getSigServer() {
        if (impl != null) {
            return impl.getSigServer();
        }
        return 22;
    }


}
