/*
 * Exposes a React Native module whose getJWT returns a JSON web token for the current mini app,
 * but only after authorization. getJWT hands request code 54 to requestWhenAuthorized in the auth
 * base class, which later calls success or failed with the same code and promise. success fetches
 * the token from the JsonWebTokenManager singleton using the extension data and resolves a map
 * holding a single "jwt" key. failed rejects with the auth status as the code.
 */
package com.dallevex.oak.miniapp.api.common;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

/**
 * 小程序会员模块
 */

public class MiniAppVip extends BaseAuthMiniAppModule<Void> {
    private static final String REACT_CLASS = "MiniAppVip";
    private static final String TAG = "MiniAppVip";

    /**
     * Matched in success and failed to tell which request an authorization result belongs to.
     */
    private static final int REQUEST_CODE = 54;

    public MiniAppVip(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void getJWT(Promise promise) {
        if(!tryCall("extsdk.vip.getJWT",promise))
            return;
        // getJWT needs no extra parameter, so null is passed as the request param.
        requestWhenAuthorized(REQUEST_CODE, null, promise);
    }

    @Override
    public void success(Integer requestCode, Object param, Promise promise, MiniAppInfo oMiniAppInfo) {
        // Without mini app info or its extension data the token cannot be requested, and the
        // promise is then rejected with code "-1".
        if (oMiniAppInfo != null && oMiniAppInfo.oExtMain != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    JsonWebTokenManager.getInstance().getJWT(oMiniAppInfo.oExtMain, new JsonWebTokenManager.GetJwtCallback() {
                        @Override
                        public void onSuccess(String jwt) {
                            // JS receives an object of the form { jwt: token } rather than the
                            // bare string.
                            WritableMap result = Arguments.createMap();
                            result.putString("jwt", jwt);
                            ReactPromiseUtils.resolve(promise, result);
                        }

                        @Override
                        public void onError(int resCode, String msg, Exception e) {
                            // The token manager's own result code and message are passed through
                            // unchanged.
                            ReactPromiseUtils.reject(promise, resCode, msg, e);
                        }
                    });
                    break;
                default:
                    HyExtLogger.error(TAG, "request code %d not support", requestCode);
                    break;
            }
        } else {
            if (promise != null) {
                promise.reject("-1", "ext info is null");
            }
        }
    }

    @Override
    public void failed(Integer requestCode, Object param, Promise promise, int authStatus, String errMsg) {
        switch (requestCode) {
            case REQUEST_CODE:
                // The authorization status becomes the rejection code, paired with the message
                // from the auth step.
                ReactPromiseUtils.reject(promise, authStatus, errMsg);
                break;
            default:
                HyExtLogger.error(TAG, "request code %d not support", requestCode);
                break;
        }
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
