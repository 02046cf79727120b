/*
 * Builds log tags prefixed with GLES and an underscore, e.g. "Render" becomes "GLES_Render".
 */
package com.dallevex.anchor.gles.utils;

import java.util.Locale;

public class TagConst {
    private static final String GLES = "GLES";

    public static String parentTag(String tag) {
        return String.format(Locale.US, "%s_%s", GLES, tag);
    }
}
