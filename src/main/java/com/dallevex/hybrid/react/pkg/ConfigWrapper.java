package com.dallevex.hybrid.react.pkg;

/**
 * Lets a lookup hand back the config it settled on in place of the one it was given.
 */
public class ConfigWrapper {
    public HYRNAppBundleConfig config;

    public ConfigWrapper(HYRNAppBundleConfig config) {
        this.config = config;
    }
}
