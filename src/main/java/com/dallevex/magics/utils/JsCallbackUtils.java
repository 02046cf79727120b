/*
 * Null-tolerant helpers for answering a JavaScript bridge call: a result goes to the JsCallback
 * only when one is given, and a failure without an explicit code is sent with -1. outputJsonObject
 * packs a code, a status and an error code into a new JSONObject.
 */
package com.dallevex.magics.utils;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallbackUtils {
    private static final int DEFAULT_ERROR_CODE = -1;

    public static void onSuccess(JsCallback jsCallback, Object data) {
        if (jsCallback != null) {
            jsCallback.onSuccess(data);
        }
    }

    public static void onFailure(JsCallback jsCallback, int errorCode, Object data) {
        if (jsCallback != null) {
            jsCallback.onFailure(errorCode, data);
        }
    }

    public static void onFailure(JsCallback jsCallback, Object data) {
        if (jsCallback != null) {
            jsCallback.onFailure(DEFAULT_ERROR_CODE, data);
        }
    }

    public static JSONObject outputJsonObject( int code,  String status,  int error) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("status", status);
            object.put("error_code", error);

        } catch (JSONException e) {
            // A failed put is only printed, and the object is still returned, possibly without the
            // later keys.
            e.printStackTrace();
        }
        return object;
    }
}
