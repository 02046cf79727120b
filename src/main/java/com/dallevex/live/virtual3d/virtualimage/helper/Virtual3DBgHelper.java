/*
 * Gives the 3D scene's default background key, read once from the base constants when the class
 * loads.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import com.dallevex.live.virtualbase.constant.VirtualResourceBaseConstant;

/**
 * The 3D scene's default background.
 */
public class Virtual3DBgHelper {
    public static final String DEFAULT_TYPE = VirtualResourceBaseConstant.getDef3DBkgKey();

    public static String getDefaultType() {
        return DEFAULT_TYPE;
    }
}
