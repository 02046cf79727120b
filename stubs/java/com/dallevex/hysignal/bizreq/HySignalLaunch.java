// Stand-in for the HySignal SDK's launch requests (not served): the guid is the one the app's
// link was made with; a query succeeds when the link has one and its server answers.
package com.dallevex.hysignal.bizreq;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

public class HySignalLaunch {
    private static final HySignalLaunch sInstance = new HySignalLaunch();

    public interface QueryGuidCallback {
        void onResult(boolean success, String error);
    }

    public static HySignalLaunch getInstance() {
        return sInstance;
    }

    public void queryGuid(final QueryGuidCallback callback) {
        new Thread(() -> {
            String guid = NS.get(NSLaunchApi.class).getGuid();
            if (guid == null || guid.isEmpty()) {
                callback.onResult(false, "no guid");
            } else if (!NS.get(NSTimeSyncApi.class).sync()) {
                callback.onResult(false, "the server didn't answer");
            } else {
                callback.onResult(true, null);
            }
        }, "HySignalLaunch").start();
    }
}
