/*
 * Base for events aimed at one mini app. isMatch is true only when the stored MiniAppInfo is
 * non-null and equal to the one passed in.
 */
package com.dallevex.oak.miniapp.legacy;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class BaseMiniAppEvent {
    public final MiniAppInfo oMiniAppInfo;

    public BaseMiniAppEvent(MiniAppInfo miniAppInfo) {
        oMiniAppInfo = miniAppInfo;
    }

    public boolean isMatch(MiniAppInfo miniAppInfo) {
        return oMiniAppInfo != null && oMiniAppInfo.equals(miniAppInfo);
    }
}
