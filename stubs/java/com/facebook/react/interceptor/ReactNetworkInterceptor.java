// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

/** The fork's hook, read from the instance manager's dynamics. */
public interface ReactNetworkInterceptor {
    boolean isIntercept(ReactInstanceManager instanceManager, String domain);
}
