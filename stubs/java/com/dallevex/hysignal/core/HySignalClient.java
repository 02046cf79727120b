// Stand-in for the HySignal SDK's client (not served): its pushes are the app's long link's.
package com.dallevex.hysignal.core;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

public class HySignalClient {
    private static final HySignalClient sInstance = new HySignalClient();

    public static HySignalClient getInstance() {
        return sInstance;
    }

    public void addPushListener(NSLongLinkApi.PushListener listener) {
        NS.get(NSLongLinkApi.class).addPushListener(listener);
    }

    public void removePushListener(NSLongLinkApi.PushListener listener) {
        NS.get(NSLongLinkApi.class).removePushListener(listener);
    }
}
