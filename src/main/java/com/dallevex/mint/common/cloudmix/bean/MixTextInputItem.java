/*
 * A text overlay input that reuses the base item's JSON and adds a "property" object with text
 * styling. Android ARGB colour ints are turned into hex strings for the output.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MixTextInputItem extends MixInputItem {
    public String lang;
    public int size;
    public int color;
    public String textAlignment;
    public String fontType;
    public int borderColor;
    public int borderWidth;
    public int leanAngle;
    public int borderVersion;

    @Override
    public JSONObject toJson() {
        // The base toJson also returns null for empty content. This check simply avoids building
        // anything in that case.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        JSONObject inputItemValue = super.toJson();
        if (inputItemValue == null) {
            return null;
        }
        try {
            JSONObject propertyValue = new JSONObject();
            if (!TextUtils.isEmpty(lang)) {
                propertyValue.put("lang", lang);
            }
            propertyValue.put("size", size);
            int alpha = Color.alpha(color);
            // An alpha of 0 is written as plain RGB: 0x00FF0000 becomes "#FF0000".
            if (alpha == 0) {
                propertyValue.put("color", String.format("#%06X", (0x00FFFFFFL & color)));
            } else  {
                // Otherwise ARGB is reordered to RRGGBBAA. For 0x80FF0000, (0xFF0000 << 8) is
                // 0xFF000000. The mask keeps the low 32 bits and OR-ing the alpha 0x80 gives
                // "#FF000080".
                propertyValue.put("color", String.format("#%08X", (0xFFFFFFFFL & ((color & 0xFFFFFF) << 8) | alpha)));
            }
            if (!TextUtils.isEmpty(textAlignment)) {
                propertyValue.put("text_alignment", textAlignment);
            }
            if (!TextUtils.isEmpty(fontType)) {
                propertyValue.put("font_type", fontType);
            }
            // Border keys are written only for a positive width. The border colour always drops
            // its alpha and is sent as "#RRGGBB".
            if (borderWidth > 0) {
                propertyValue.put("border_width", borderWidth);
                propertyValue.put("border_color", String.format("#%06X", (0x00FFFFFFL & borderColor)));
            }
            if (leanAngle != 0) {
                propertyValue.put("lean_angle", leanAngle);
            }
            if (borderVersion > 0) {
                propertyValue.put("border_version", borderVersion);
            }
            // property is attached even when it holds only size and color.
            inputItemValue.put( "property", propertyValue);
            return inputItemValue;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
