/*
 * Builds a rounded-rectangle GradientDrawable filled with a color given as a "0x"-prefixed hex
 * string. An empty string, a missing prefix or a length other than 8 or 10 characters falls back
 * to a default fill. The accepted string is rewritten into the "#" form that Color.parseColor
 * reads, and the drawable gets a 2dp white stroke and a 20dp corner radius.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.mtp.utils.DensityUtil;

public class VirtualDrawableUtil {
    private static final String TAG = "VirtualDrawableUtil";

    public static GradientDrawable getColorDrawable(String fillColorParam) {
        VirtualLog.debug(TAG, " fillColorParam = " + fillColorParam);
        String fillColor;
        if (TextUtils.isEmpty(fillColorParam)) {
            fillColor = "0xff9000ff";
        } else {
            fillColor = fillColorParam;
        }

        if (!fillColor.startsWith("0x")) {
            fillColor = "0xff9000ff";
        }

        // A valid value is "0x" plus six hex digits (8 characters) or "0x" plus eight hex digits
        // (10 characters); any other length falls back to the default.
        if (fillColor.length() != 8 && fillColor.length() != 10) {
            fillColor = "0xff9000ff";
        }

        // 0xRRGGBBAA -> #AARRGGBB, 0xRRGGBB -> #RRGGBB
        if (fillColor.length() == 10) {
            // For example "0x11223344" gives startColor "11223344", alpha "44" and endColor
            // "112233", so the result is "#44112233".
            String startColor = fillColor.substring(2);
            String alpha = startColor.substring(6);
            String endColor = startColor.substring(0, 6);
            fillColor = "#" + alpha + endColor;
        } else if (fillColor.length() == 8) {
            fillColor = fillColor.replace("0x", "#");
        }

        //rectangle 形状
        int strokeWidth = DensityUtil.dip2px(VirtualContextDelegate.getContext(), 2f);
        int radius = DensityUtil.dip2px(VirtualContextDelegate.getContext(), 20f);
        int strokeColor = Color.parseColor("#ffffff");
        int colorFill = Color.parseColor(fillColor);

        // A new drawable is built on every call, so a caller can change it without affecting
        // drawables returned earlier.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorFill);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }
}
