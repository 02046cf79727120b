/*
 * Exposes a React Native module whose getItem reads one stored value for the current mini app
 * through a network request. After the capability check, it builds a request from the extension's
 * author app id and uuid, the anchor id from the live info and the caller's key. It settles the JS
 * promise from the asynchronous callback: resolved with the data value when the response code is
 * 0, rejected otherwise.
 */
package com.dallevex.oak.miniapp.api.common;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * 小程序存储API
 */

public class MiniAppStorage extends BaseMiniAppJavaModule {
    private static final String REACT_CLASS = "MiniAppStorage";
    private static final String TAG = "MiniAppStorage";

    public MiniAppStorage(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }


    @ReactMethod
    public void getItem(String key, Promise promise) {
        if(!tryCall("extsdk.storage.getItem",promise))
            return;

        // Without extension data no request can be built, so the promise is rejected at once with
        // code -1.
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "mini app info is null");
            return;
        }

        GetStorageKeyReq req = new GetStorageKeyReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        // The anchor id from the current live info is sent alongside the app id and uuid, so the
        // lookup depends on which anchor is live when getItem runs.
        req.pid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.dataKey = key;

        NetService.getStorageKey(req, new RequestCallback<GetStorageKeyReq, GetStorageKeyResp>() {
            @Override
            public void onResponse(GetStorageKeyReq req, GetStorageKeyResp resp) {
                HyExtLogger.debug(TAG, "getItem onResponse %s", resp);
                // A res of 0 counts as success; any other value becomes the rejection code, so a
                // response with res 5 rejects with code 5.
                if (resp.response.res == 0) {
                    ReactPromiseUtils.resolve(promise, resp.dataValue);
                } else {
                    ReactPromiseUtils.reject(promise, resp.response.res, "request getStorageKey failed");
                }
            }

            @Override
            public void onError(GetStorageKeyReq req, Exception e) {
                HyExtLogger.error(TAG, "getItem onError %s", e);
                // A transport failure carries no server code, so -1 is used and the exception is
                // attached to the rejection.
                ReactPromiseUtils.reject(promise, -1, "request getStorageKey failed", e);
            }
        });
    }
    
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
