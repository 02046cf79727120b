/*
 * Configures the OAK web SDK for the magics business type with the app's WebView class and module
 * registry, then initializes the SDK.
 */
package com.dallevex.magics.webview;

import android.content.Context;

import com.dallevex.hybrid.webview.core.OAKWebConfig;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.magics.commonui.WebViewCommon;

public class WebViewModule {

    public static final String BUSI_TYPE = "magics";

    public static void initQAKWebSdk(Context context) {
        OAKWebSdk.setup(context, OAKWebConfig.newBuilder(BUSI_TYPE)
                .setDefaultBusiType(BUSI_TYPE)
                .setWebView(WebViewCommon.class)
                .setModuleRegistry(new WebModuleRegistry())
                .setDefaultBusiType(BUSI_TYPE).build());

        // Called after setup with the same context, so initialization runs with this configuration
        // already registered.
        OAKWebSdk.initialize(context);
    }
}
