/*
 * Exposes a React Native module, named "MiniAppEnv" for JS, that answers questions about the
 * running mini app and its host. Each method first passes its api name to tryCall and stops if
 * that returns false. It then reads ext data from the base module, or host data from MiniAppProxy,
 * packs it into a WritableMap and settles the promise. No method keeps state between calls.
 */
package com.dallevex.oak.miniapp.api.common;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * 获取当前运行环境及配置模块
 * 包含获取插件位于线上版本还是体验版，初始化参数，插件信息，宿主信息
 */

public class MiniAppEnvironment extends BaseMiniAppJavaModule {

    /**
     * Name under which JS looks up this module.
     */
    private static final String REACT_CLASS = "MiniAppEnv";

    public MiniAppEnvironment(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void getVersionType(Promise promise) {
        final String api = "extsdk.env.getVersionType";
        // The api string is the permission key checked by tryCall. The same pattern starts every
        // method below.
        if (!tryCall(api, promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        // Without ext data the call is rejected with code 9019. getExtInfo uses -1 for the same
        // case.
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, 9019, "ext info is null");
            return;
        }
        WritableMap data = Arguments.createMap();
        // Reads the version type straight from ExtMain. getExtInfo reads it from extVersionDetail
        // instead.
        data.putInt("versionType", extMain.extVersionType);
        ReactPromiseUtils.resolve(promise, data);
    }

    @ReactMethod
    public void getInitialParam(Promise promise) {
        final String api = "extsdk.env.getInitialParam";
        if (!tryCall(api, promise)) {
            return;
        }

        // Whatever getExtInitialParam returns is handed to JS unchanged, with no null check.
        ReactPromiseUtils.resolve(promise, getExtInitialParam());
    }

    @ReactMethod
    public void getExtInfo(Promise promise) {
        final String api = "extsdk.env.getExtInfo";
        if (!tryCall(api, promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        String extType = getExtType();
        // Both the ext record and the ext type are required.
        if (extMain == null || extType == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        WritableMap data = Arguments.createMap();
        data.putString("extUuid", extMain.extUuid);
        data.putString("extName", extMain.extName);
        // Version, version type, logo and icon all come from the nested extVersionDetail record.
        data.putString("extVersion", extMain.extVersionDetail.extVersion);
        data.putInt("extVersionType", extMain.extVersionDetail.extVersionType);
        // Image URLs are upgraded to https before reaching JS.
        data.putString("extLogo", replaceByHttps(extMain.extVersionDetail.extLogo));
        data.putString("extIcon", replaceByHttps(extMain.extVersionDetail.extIcon));
        data.putString("extType", extType);

        ReactPromiseUtils.resolve(promise, data);
    }

    private static String replaceByHttps(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        // The https check keeps already secure URLs from becoming "httpss". replaceFirst hits the
        // prefix because the string starts with "http".
        if (src.startsWith("http") && !src.startsWith("https")) {
            return src.replaceFirst("http", "https");
        }
        return src;
    }

    @ReactMethod
    public void getHostInfo(Promise promise) {
        final String api = "extsdk.env.getHostInfo";
        if (!tryCall(api, promise)) {
            return;
        }

        // baseVersion is taken first from the "rnbaseurl" query parameter of the open URL. If that
        // is absent, it falls back to the download URL of the base bundle config. It stays null
        // when neither exists.
        String baseBundleVer = null;
        String url = getExtOpenUrl();
        if (url != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Android's Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so those
            // are skipped.
            if (uri != null && !uri.isOpaque()) {
                baseBundleVer = uri.getQueryParameter("rnbaseurl");
            }
        }

        // Fallback runs when there is no open URL or it lacks the rnbaseurl parameter.
        if (baseBundleVer == null) {
            HYRNAppBundleConfig bundleConfig = HYRNBundleManager.getInstance().getExtBaseBundleConfig();
            if (bundleConfig != null) {
                baseBundleVer = bundleConfig.downloadUrl;
            }
        }

        WritableMap data = Arguments.createMap();
        // Host name, platform and version are read from the host proxy on every call. baseVersion
        // may still be null here.
        data.putString("name", MiniAppProxy.getHost().getName());
        data.putString("platform", MiniAppProxy.getHost().getPlatform());
        data.putString("version", MiniAppProxy.getHost().getVersion());
        data.putString("baseVersion", baseBundleVer);

        ReactPromiseUtils.resolve(promise, data);
    }
}
