/*
 * Keeps three page flags: progress bar, loading view and refresh when visible. parse reads each
 * from the URL query first and then from the arguments.
 */
package com.dallevex.hybrid.webview.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.utils.UrlHelper;

/**
 * Page options, each read from the URL query ("1" on, "0" off) and then from the arguments,
 * which win.
 */
class UIConfig {
    private boolean mShowProgressBar = true;
    private boolean mShowLoading = false;
    private boolean mRefreshOnVisible = false;

    void parse(String url, Bundle args) {
        mShowProgressBar = read(url, args, "showProgressBar", mShowProgressBar);
        mShowLoading = read(url, args, "showLoading", mShowLoading);
        mRefreshOnVisible = read(url, args, "refreshOnVisible", mRefreshOnVisible);
    }

    private static boolean read(String url, Bundle args, String key, boolean def) {
        String value = UrlHelper.getParam(url, key);
        // A query value other than "1", such as "true", turns the flag off. A missing or empty
        // value keeps the current one.
        boolean result = TextUtils.isEmpty(value) ? def : "1".equals(value);
        // A key in the arguments wins over the URL. For example, showLoading=1 in the URL with
        // showLoading false in the arguments gives false.
        return args != null && args.containsKey(key) ? args.getBoolean(key) : result;
    }

    boolean showProgressBar() {
        return mShowProgressBar;
    }

    boolean showLoading() {
        return mShowLoading;
    }

    boolean refreshOnVisible() {
        return mRefreshOnVisible;
    }
}
