package com.dallevex.live.virtualbase;

/**
 * Build flags of the virtual base module: this app is the consumer build, not the ToB live build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean isToBLive = false;
}
