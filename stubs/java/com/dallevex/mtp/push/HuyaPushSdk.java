/*
 * Stand-in for the push SDK. There is no device push service here (no vendor channel, no push
 * server), so no token or message ever arrives: init keeps the settings and the callback, and the
 * app's own pushes come over the signal link instead. Called members only.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.util.Log;

public class HuyaPushSdk {

    private static final HuyaPushSdk sInstance = new HuyaPushSdk();

    private PushSdkBuilder mBuilder;
    private IHuyaPushCallback mCallback;
    private Context mContext;

    public static HuyaPushSdk getInstace() {
        return sInstance;
    }

    public void build(PushSdkBuilder builder) {
        mBuilder = builder;
    }

    public void setCallback(IHuyaPushCallback callback) {
        mCallback = callback;
    }

    public void init(Context context) {
        mContext = context;
        Log.i("HuyaPushSdk", "init bizId:" + (mBuilder == null ? "" : mBuilder.bizId));
    }
}
