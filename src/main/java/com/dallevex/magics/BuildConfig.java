package com.dallevex.magics;

/**
 * Build switches. TEST is handed to Furion as the environment: 1 a test build, which sends requests
 * through the proxy that the app's settings name (ns_signal_proxy_ip / ns_signal_port); -1 keeps
 * the stored choice; any other value production. The dynamic resource switches say whether native
 * libraries and assets come as downloaded resources.
 */
public final class BuildConfig {
    public static final int TEST = 1;
    public static final boolean DYNAMIC_RES_SO = false;
    public static final boolean DYNAMIC_RES_ASSETS = false;
}
