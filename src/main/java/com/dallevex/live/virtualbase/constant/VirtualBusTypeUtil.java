/*
 * Reads a build-time flag from this module's BuildConfig.
 */
package com.dallevex.live.virtualbase.constant;

import com.dallevex.live.virtualbase.BuildConfig;

public class VirtualBusTypeUtil {

    public static boolean isToBLive() {
        return BuildConfig.isToBLive;
    }
}
