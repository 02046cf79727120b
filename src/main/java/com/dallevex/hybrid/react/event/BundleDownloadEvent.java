package com.dallevex.hybrid.react.event;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * Posted when a bundle download ends. code: 0 success, 1 the download failed, 2 the copy or the
 * md5 check failed.
 */
public class BundleDownloadEvent {
    public final int code;
    public final boolean success;
    public final HYRNAppBundleConfig config;

    public BundleDownloadEvent(boolean success, HYRNAppBundleConfig config) {
        this(0, success, config);
    }

    public BundleDownloadEvent(int code, boolean success, HYRNAppBundleConfig config) {
        this.code = code;
        this.success = success;
        this.config = config;
    }

    @Override
    public String toString() {
        return "BundleDownloadEvent{code=" + code + ", success=" + success + ", config=" + config + '}';
    }
}
