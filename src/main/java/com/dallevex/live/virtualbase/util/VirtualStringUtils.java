/*
 * Serializes objects to JSON with a lazily created shared Gson, and returns a fixed marker text
 * for null.
 */
package com.dallevex.live.virtualbase.util;

import com.google.gson.Gson;

public class VirtualStringUtils {

    private static Gson gson;

    public static String toJson(Object src) {
        if (gson == null) gson = new Gson();
        if (src == null) {
            return "object == null";
        }
        return gson.toJson(src);
    }
}
