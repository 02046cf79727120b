// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.devsupport;

public class DevSupportManager {
    private final String mSourceUrl;

    public DevSupportManager(String sourceUrl) {
        mSourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return mSourceUrl;
    }

    /** There is no packager here to offer options from. */
    public void showDevOptionsDialog() {
    }
}
