package com.dallevex.hybrid.webview.utils;

import android.net.Uri;
import android.text.TextUtils;

public final class UrlHelper {
    /** The "busi" query parameter names the business type whose web view and modules serve the page. */
    public static final String KEY_BUSI = "busi";

    public static String getBusi(String url) {
        return getParam(url, KEY_BUSI);
    }

    public static String getParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }
}
