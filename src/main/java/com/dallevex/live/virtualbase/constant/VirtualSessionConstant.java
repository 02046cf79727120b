package com.dallevex.live.virtualbase.constant;

/**
 * Names of the default 2D background: the asset file (its landscape variant ends in "_land.png"),
 * its key, its thumbnail and the folder prefix of downloaded 2D backgrounds.
 */
public class VirtualSessionConstant {

    private static final String CL2D_DEF_BKG_NAME = "cl2d_def_bkg.png";
    private static final String CL2D_DEF_BKG_KEY = "cl2d_def_bkg";
    private static final String CL2D_TAG_BKG = "cl2d_bkg/";
    private static final String DEF_BKG_THUMB_NAME = "cl2d_def_bkg_thumb.png";

    public static String getCL2DDefBkgName() {
        return CL2D_DEF_BKG_NAME;
    }

    public static String getCL2DDefBkgKey() {
        return CL2D_DEF_BKG_KEY;
    }

    public static String getCL2DTAGBkg() {
        return CL2D_TAG_BKG;
    }

    public static String getDefBkgName() {
        return DEF_BKG_THUMB_NAME;
    }
}
