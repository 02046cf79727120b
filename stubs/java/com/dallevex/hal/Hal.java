// Stand-in for the HAL signal SDK's entry (not served): the init parameters, and the base
// business calls, which go over the app's long link (NSLongLinkApi, the HySignalLink stand-in).
package com.dallevex.hal;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;

public class Hal {
    /** The parameters of the last init; empty ones before. */
    public static HalConfig mInitConfig = new HalConfig(null, null, false, null, 0, null);

    private static final BaseBiz sBaseBiz = new BaseBiz();

    public static void init(HalConfig config) {
        mInitConfig = config;
    }

    public static BaseBiz getBaseBiz() {
        return sBaseBiz;
    }

    public static class BaseBiz {
        public BizCall newCall(final Request request) {
            return new BizCall(request);
        }
    }

    public static class BizCall {
        private final Request mRequest;

        BizCall(Request request) {
            mRequest = request;
        }

        public void enqueue(final Callback callback) {
            NS.get(NSLongLinkApi.class).newCall(mRequest).enqueue(
                    (bytes, errType, errCode) -> callback.onResponse(bytes, new HySignalError(errType, errCode)));
        }
    }
}
