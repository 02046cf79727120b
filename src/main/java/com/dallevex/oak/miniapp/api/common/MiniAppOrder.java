/*
 * Sends text to a server-side text report endpoint on behalf of the mini app. reportText checks
 * permission with tryCall, builds a request from the ext record, the anchor id and the given text,
 * and sends it through NetService. The promise is settled from the network callback: a ret of 1
 * resolves, and any other ret or a network error rejects with code 9010.
 */
package com.dallevex.oak.miniapp.api.common;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * 订单模块
 * 目前只处理文本上报请求
 */

public class MiniAppOrder extends BaseMiniAppJavaModule {

    private static final String REACT_CLASS = "MiniAppOrder";
    private static final String TAG = "MiniAppOrder";

    public MiniAppOrder(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void reportText(ReadableMap param, final Promise promise) {
        final String api = "extsdk.order.reportText";
        if (!tryCall(api, promise)) {
            // tryCall refused the call; this line only logs.
            HyExtLogger.debug(TAG,"[reportText] no permission");
            return;
        }

        // The text defaults to null when the param is missing, and it is sent as is.
        String text = ReactHelper.safelyParseString(param, "text", null);

        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        // Without ext data, appId and extUuid stay unset, but the request is still sent.
        if (getExtMain() != null) {
            req.appId = getExtMain().authorAppId;
            req.extUuid = getExtMain().extUuid;
        }
        // The anchor id comes from the live-info proxy at call time.
        req.pid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.content = text;

        NetService.textReportSDKFormExt(req, new RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp>() {
            @Override
            public void onResponse(TextReportSDKFormExtReq req, TextReportSDKFormExtResp resp) {
                if (promise != null) {
                    // Only ret 1 counts as success. Any other value rejects with code 9010 and the
                    // server message.
                    if (resp.ret == 1) {
                        ReactPromiseUtils.resolve(promise);
                    } else {
                        ReactPromiseUtils.reject(promise, 9010, resp.msg);
                    }
                }
            }

            @Override
            public void onError(TextReportSDKFormExtReq req, Exception e) {
                // Transport errors reject with the same code, 9010, and keep the exception.
                ReactPromiseUtils.reject(promise, 9010, "failed request order api!", e);
            }
        });
    }


}
