// Stand-in for the HySignal SDK's field cache (not served): the link's guid and the app source.
package com.dallevex.hysignal.util;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

public class FieldsCache {
    private static final FieldsCache sInstance = new FieldsCache();
    private volatile String mAppSrc = "";

    public static FieldsCache getInstance() {
        return sInstance;
    }

    public String getGuid() {
        return NS.get(NSLaunchApi.class).getGuid();
    }

    public String getAppSrc() {
        return mAppSrc;
    }

    public void setAppSrc(String appSrc) {
        mAppSrc = appSrc == null ? "" : appSrc;
    }
}
