/*
 * Module named SignUp whose signupResult call posts a SignUpSuccessEvent when the page reports
 * success equal to 1. It takes no callback, so the page never gets an answer.
 */
package com.dallevex.magics.webview;

import com.duowan.Custom.SignUpSuccessEvent;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.Map;

/**
 * sign up
 */
public class SignUpJsModule extends BaseJsModule {

    private final static String TAG = "SignUpJsModule";

    @JsApi(compatible = true)
    public void signupResult(final Object param) {
        KLog.info(TAG, "SignUpResult , param=%s", param);
        if (param instanceof Map) {
            Map<String, Object> json = (Map<String, Object>) param;
            Object sucs = json.get("success");

            // The value is compared through its text, so 1, 1.0 and "1" all count. Text that is
            // not a number throws NumberFormatException.
            if (sucs != null && Double.parseDouble(sucs.toString()) == 1d) {
                EventBusManager.post(new SignUpSuccessEvent());
            }
        }
    }

    @Override
    public String getName() {
        return "SignUp";
    }
}
