/*
 * Builds log tags by prefixing the given tag, so "GL" becomes "frame_render_GL".
 */
package com.dallevex.anchor.framerender.utils;

import java.util.Locale;

public class TagConst {
    private static final String FRAME_RENDER = "frame_render";

    public static String parentTag(String tag) {
        return String.format(Locale.US, "%s_%s", FRAME_RENDER, tag);
    }
}
