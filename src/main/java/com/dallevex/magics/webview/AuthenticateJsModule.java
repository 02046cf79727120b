/*
 * Exposes a JavaScript call under the module name Authentication that returns the logged-in user's
 * uid, as a string, and the session token. Both values come from the login service and are wrapped
 * with status ok.
 */
package com.dallevex.magics.webview;

import com.duowan.Thor.UserId;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.utils.JsCallbackUtils;
import com.dallevex.magics.utils.WrapUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * auth credit
 */
public class AuthenticateJsModule extends BaseJsModule {

    private final static String TAG = "AuthenticateJsModule";

    @JsApi(compatible = true)
    public void authenticationParams(final JsCallback jsCallback) {
        final Map<String, Object> res = new HashMap<>();
        // Requires the login service to be registered and to return a non-null UserId; otherwise
        // the call throws and the callback is never answered.
        final UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        res.put("uid", String.valueOf(userId.lUid));
        res.put("token", userId.sToken);
        JsCallbackUtils.onSuccess(jsCallback,
                WrapUtils.wrap(res, WrapUtils.KEY_SUC));
    }

    @Override
    public String getName() {
        return "Authentication";
    }
}
