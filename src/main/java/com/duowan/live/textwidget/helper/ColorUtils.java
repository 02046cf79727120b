/*
 * Converts colors between strings and ints: parse failures fall back to black, and output is
 * lowercase eight-digit ARGB hex such as #ff00ff00.
 */
package com.duowan.live.textwidget.helper;

import android.graphics.Color;

public class ColorUtils {

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    public static String colorToString(int color) {
        return String.format("#%08x", color);
    }
}
