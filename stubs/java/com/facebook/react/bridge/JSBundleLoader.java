// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.bridge;

public abstract class JSBundleLoader {
    /** Loads the script through the delegate and returns its source URL. */
    public abstract String loadScript(JSBundleLoaderDelegate delegate);
}
