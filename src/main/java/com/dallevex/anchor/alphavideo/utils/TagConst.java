/*
 * Builds log tags under one prefix; parentTag("Player") gives "AlphaVideo_Player", formatted in
 * Locale.US.
 */
package com.dallevex.anchor.alphavideo.utils;

import java.util.Locale;

public class TagConst {
    private static final String ALPHA_VIDEO = "AlphaVideo";

    public static String parentTag(String tag) {
        return String.format(Locale.US, "%s_%s", ALPHA_VIDEO, tag);
    }
}
