package com.duowan.live.virtual.capture;

import android.text.TextUtils;

import com.duowan.live.livevirtual.VirtualLiveConfigContext;

import java.io.File;

/**
 * A 2D background has a portrait and a landscape picture; the landscape key ends in "_land".
 */
public class VirtualBkgLandUtils {

    private static final String LAND_SUFFIX = "_land";

    /**
     * The key of the picture for the live's current orientation. Custom backgrounds (file paths)
     * have one picture and stay as they are.
     */
    public static String translateBkg(String bkgKey) {
        if (TextUtils.isEmpty(bkgKey) || bkgKey.startsWith(File.separator)) {
            return bkgKey;
        }
        String portrait = portraitKey(bkgKey);
        return VirtualLiveConfigContext.getInstance().isLand() ? portrait + LAND_SUFFIX : portrait;
    }

    static String portraitKey(String bkgKey) {
        return bkgKey.endsWith(LAND_SUFFIX) ? bkgKey.substring(0, bkgKey.length() - LAND_SUFFIX.length()) : bkgKey;
    }
}
