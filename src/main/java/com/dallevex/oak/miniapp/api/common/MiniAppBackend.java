/*
 * Exposes one React Native method that sends a keyed query with JSON parameters to the backend
 * common-query service and settles the JS promise with the result. The CommonQueryReq combines the
 * ext main record (author app id, ext uuid), the component tag from getExtType and the anchor id
 * from the live info with the caller's "key" and "param". NetService calls back asynchronously. A
 * response whose res is 0 resolves with the raw responseJson. Any other outcome rejects with the
 * server's code and message, or with -1 and a fallback text.
 */
package com.dallevex.oak.miniapp.api.common;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import org.json.JSONObject;

/**
 * 与后台业务交互数据的 java 实现
 */
public class MiniAppBackend extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppBackend";
    private static final String REACT_CLASS = "MiniAppBackend";

    public MiniAppBackend(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void commonQuery(ReadableMap options, final Promise promise) {
        // Nothing is built or sent when tryCall returns false.
        if (!tryCall("extsdk.backend.commonQuery", promise)) {
            return;
        }
        ExtMain oExtMain = getExtMain();
        // The request needs the author app id and ext uuid from the ext main record, so a missing
        // record rejects at once with -1.
        if (oExtMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }
        // A missing "key" leaves functionType null, and the request is still sent.
        String functionTypeKey = ReactHelper.safelyParseString(options, "key", null);
        JSONObject param = ReactConvertHelper.readableMapToJson(ReactHelper.safelyParseMap(options, "param"));

        CommonQueryReq req = new CommonQueryReq();
        ExtCommonRequest request = new ExtCommonRequest();
        request.componentTag = getExtType();
        req.request = request;
        req.appId = oExtMain.authorAppId;
        req.extUuid = oExtMain.extUuid;
        req.pid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.functionType = functionTypeKey;
        // When the param conversion yields null, paramJson stays null rather than becoming an
        // empty string or "{}".
        req.paramJson = (param == null ? null : param.toString());

        NetService.commonBusiness(req, new RequestCallback<CommonQueryReq, CommonQueryResp>() {
            @Override
            public void onResponse(CommonQueryReq request, CommonQueryResp commonQueryResp) {
                // Success needs both a present response header and res == 0. If resolving the
                // promise throws, the exception's message is turned into a -1 rejection.
                if (commonQueryResp.response != null && commonQueryResp.response.res == 0) {
                    try {
                        ReactPromiseUtils.resolve(promise, commonQueryResp.responseJson);
                    } catch (Exception e) {
                        ReactPromiseUtils.reject(promise, -1, e.getMessage());
                    }
                    return;
                }
                // With no response header, the rejection uses code -1 and the text
                // "onResponse/unknown". Otherwise it uses the server's res and msg, and a null msg
                // falls back to the same text.
                int res = (commonQueryResp.response == null ? -1 : commonQueryResp.response.res);
                String msg = commonQueryResp.response == null ? null : commonQueryResp.response.msg;
                ReactPromiseUtils.reject(promise, res, msg == null ? "onResponse/unknown" : msg);
            }

            @Override
            public void onError(CommonQueryReq request, Exception e) {
                // Transport failures always reject with -1, and a null exception gives
                // "onError/unknown".
                ReactPromiseUtils.reject(promise, -1, e == null ? "onError/unknown" : e.getMessage());
            }
        });
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
