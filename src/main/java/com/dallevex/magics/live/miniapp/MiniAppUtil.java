/*
 * Null-safe readers for a MiniAppInfo: a missing info or main extension yields a fixed fallback
 * name, and a missing info, main extension or version detail yields an empty icon string.
 */
package com.dallevex.magics.live.miniapp;

import com.dallevex.oak.miniapp.MiniAppInfo;

public class MiniAppUtil {

    public static String getMiniAppName(MiniAppInfo miniAppInfo) {
        if (miniAppInfo == null || miniAppInfo.oExtMain == null) {
            return "未知";
        } else {
            return miniAppInfo.getExtName();
        }
    }

    public static String getMiniAppIcon(MiniAppInfo miniAppInfo) {
        if (miniAppInfo == null || miniAppInfo.oExtMain == null || miniAppInfo.oExtMain.extVersionDetail == null) {
            return "";
        } else {
            return miniAppInfo.oExtMain.extVersionDetail.extIcon;
        }
    }
}
