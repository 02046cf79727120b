/*
 * Static bridge that casts an untyped item to MiniAppInfo and passes it to an IMiniAppFilter.
 */
package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;

public final class MiniAppFilterDefaults {

    public static boolean accept(IMiniAppFilter filter, Object item) {
        return filter.accept((MiniAppInfo)item);
    }
}
