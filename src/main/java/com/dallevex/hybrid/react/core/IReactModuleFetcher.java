package com.dallevex.hybrid.react.core;

import java.util.Map;
import java.util.Set;

/**
 * Asks the publish platform for a module's bundle config; the result is a query string such as
 * "rnmodule=a&rnmd5=...&rnurl=...", or null when the platform has none.
 */
public interface IReactModuleFetcher {
    interface OnFetcherCallback {
        void onResult(String config);
    }

    void fetch(String moduleName, OnFetcherCallback callback);

    Set<Map.Entry<String, String>> getIteratorSet();
}
