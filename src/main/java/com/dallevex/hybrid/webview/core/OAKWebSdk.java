/*
 * Registers business type configs and serves their web view class, state view creator and JS
 * modules. An unknown or null type falls back to the default type's config. getModule builds a
 * type's modules from its registry on first use and caches them by name, and setup drops that
 * cache when a type is registered again.
 */
package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one config per business type. A page whose business type has no config is served by the
 * default business type's.
 */
public final class OAKWebSdk {
    private static final String TAG = "OAKWebSdk";
    private static final Map<String, OAKWebConfig> sConfigs = new ConcurrentHashMap<>();
    /**
     * Modules per business type, keyed by module name. The entry is removed whenever setup
     * registers that type again, so a new registry takes effect.
     */
    private static final Map<String, Map<String, BaseJsModule>> sModules = new ConcurrentHashMap<>();
    private static String sDefaultBusiType;
    /**
     * Set by initialize, and null before initialize is called.
     */
    private static Context sContext;

    private OAKWebSdk() {
    }

    public static void setup(Context context, OAKWebConfig config) {
        sConfigs.put(config.mBusiType, config);
        sModules.remove(config.mBusiType);
        if (!TextUtils.isEmpty(config.mDefaultBusiType)) {
            sDefaultBusiType = config.mDefaultBusiType;
        }
    }

    public static void initialize(Context context) {
        // The application context is kept because it outlives any Activity that might be passed
        // in.
        sContext = context.getApplicationContext();
        WebLog.info(TAG, "initialize, busi types %s, default %s", sConfigs.keySet(), sDefaultBusiType);
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getDefaultBusiType() {
        return sDefaultBusiType;
    }

    private static OAKWebConfig getConfig(String busiType) {
        // For example, with configs "shop" and "main" and default "main", both "news" and null get
        // main's config. With no default set, they get null.
        OAKWebConfig config = busiType == null ? null : sConfigs.get(busiType);
        if (config == null && sDefaultBusiType != null) {
            config = sConfigs.get(sDefaultBusiType);
        }
        return config;
    }

    public static Class<? extends HYWebView> getWebViewClass(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        return config != null ? config.mWebViewClass : HYWebView.class;
    }

    public static IWebStateViewCreator getStateViewCreator(String busiType) {
        OAKWebConfig config = getConfig(busiType);
        return config != null ? config.mStateViewCreator : null;
    }

    /** The business type's module of that name; the registry's modules are made once. */
    public static synchronized BaseJsModule getModule(String busiType, String name) {
        OAKWebConfig config = getConfig(busiType);
        if (config == null || config.mModuleRegistry == null) {
            return null;
        }
        // Modules are cached under the config's own type, so every type that falls back shares the
        // default type's module instances.
        Map<String, BaseJsModule> modules = sModules.get(config.mBusiType);
        if (modules == null) {
            modules = new HashMap<>();
            List<BaseJsModule> list = config.mModuleRegistry.getModules();
            for (BaseJsModule module : list) {
                // If two modules share a name, the later one in the list replaces the earlier one.
                modules.put(module.getName(), module);
            }
            sModules.put(config.mBusiType, modules);
        }
        return modules.get(name);
    }
}
