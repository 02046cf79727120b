/*
 * Parses a color string with Color.parseColor and returns the default for a null, empty or
 * unparsable value instead of throwing.
 */
package com.dallevex.hybrid.react.utils;

import android.graphics.Color;
import android.text.TextUtils;

public final class ReactColorHelper {
    public static int safelyParseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
