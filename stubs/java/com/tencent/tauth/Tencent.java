// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: called members only.
// It finds no QQ client on the device: every share or login answers "app not installed" through
// the listener's onError, and no session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_APP_NOT_INSTALLED = -6;
    private final String appId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return false;
    }

    /**
     * @return -1: nothing started (no client)
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        answer(listener);
        return -1;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    /**
     * No request of this SDK ever reaches the client, so no result comes back.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    /** The client is never there: the SDK's own part is absent. */
    private void answer(IUiListener listener) {
        listener.onError(new UiError(ERROR_APP_NOT_INSTALLED, "app not installed", "QQ (" + appId + ") is not installed"));
    }
}
