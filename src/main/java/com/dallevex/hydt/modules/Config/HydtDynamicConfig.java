package com.dallevex.hydt.modules.Config;

/**
 * SDK settings that the server hands down by key through the native layer. That layer is a
 * stand-in here and hands nothing down, so every key reads as unset (null).
 */
public class HydtDynamicConfig {

    private static final HydtDynamicConfig sInstance = new HydtDynamicConfig();

    public static HydtDynamicConfig getInstance() {
        return sInstance;
    }

    public String getSdkConfig(String key) {
        return null;
    }
}
