/*
 * Reads query parameters from a Uri. It gives null, or the default, when the Uri is null or
 * opaque, the key is missing, or the value is not an integer.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;
import android.text.TextUtils;

public final class ReactUriHelper {
    public static String readString(Uri uri, String key) {
        return uri == null || !uri.isHierarchical() ? null : uri.getQueryParameter(key);
    }

    public static int readInt(Uri uri, String key, int def) {
        String value = readString(uri, key);
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            // For example, "12" gives 12, while "12a" gives def.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
