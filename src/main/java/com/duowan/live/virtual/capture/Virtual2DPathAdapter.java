package com.duowan.live.virtual.capture;

import android.text.TextUtils;

import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

import java.io.File;

/**
 * Turns a 2D background key into the image the renderer loads: a custom background is already a
 * file path, the default one is the packaged asset, a downloaded one lies in the background cache
 * (its landscape picture ends in "_land").
 */
public class Virtual2DPathAdapter {

    public String setSrcSync(String bkgKey) {
        if (TextUtils.isEmpty(bkgKey) || bkgKey.startsWith(File.separator)) {
            return bkgKey;
        }
        String base = VirtualBkgLandUtils.portraitKey(bkgKey);
        if (base.equals(VirtualSessionConstant.getCL2DDefBkgKey())) {
            return VirtualSessionConstant.getCL2DTAGBkg() + bkgKey + ".png";
        }
        return VirtualResourceConstant.getVirtualBkgCachePath() + File.separator + base + File.separator + bkgKey + ".png";
    }
}
