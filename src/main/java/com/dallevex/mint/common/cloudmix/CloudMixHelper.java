/*
 * Turns an Android Rect into a JSON object whose integer keys left, top, right and bottom are
 * copied from the rect's edges.
 */
package com.dallevex.mint.common.cloudmix;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON pieces of a cloud mix task.
 */
public class CloudMixHelper {
    public static JSONObject rect(Rect rect) throws JSONException {
        JSONObject value = new JSONObject();
        value.put("left", rect.left);
        value.put("top", rect.top);
        value.put("right", rect.right);
        value.put("bottom", rect.bottom);
        return value;
    }
}
