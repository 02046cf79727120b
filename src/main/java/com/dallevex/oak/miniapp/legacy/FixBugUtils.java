package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.ReadableMap;

public final class FixBugUtils {
    /** A page's map as text for the log; "null" for none. */
    public static String convertToString(ReadableMap map) {
        return map == null ? "null" : String.valueOf(map.toHashMap());
    }
}
