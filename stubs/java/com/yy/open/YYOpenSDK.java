// Stand-in for the YY open SDK (com.yy.open), which no registry serves: called members only.
// It finds no YY client: authorize answers "app not installed" through onError.
package com.yy.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class YYOpenSDK {
    public static final int ERROR_APP_NOT_INSTALLED = 1001;
    private final String appId;

    private YYOpenSDK(String appId) {
        this.appId = appId;
    }

    public static YYOpenSDK getInstance(Context context, String appId) {
        return new YYOpenSDK(appId);
    }

    public void authorize(Activity activity, OnUIListener listener) {
        listener.onError(new UIError(ERROR_APP_NOT_INSTALLED, "app not installed: YY (" + appId + ")"));
    }

    /**
     * No request reaches a client, so no result comes back.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, OnUIListener listener) {
    }
}
