/*
 * Bridges the page to the login SDK under the module name HYUdb. HYUDBMSDKCommon returns the SDK's
 * H5 info string to the page. HYUDBMSDKCallback reads a numeric type from the page's parameter
 * map. For the third-party bind-mobile result it hands the login data to the SDK, and for type 100
 * it posts events that close settings and sign off. Both calls answer through WrapUtils with
 * status ok.
 */
package com.dallevex.magics.webview;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magics.commonui.huyaweb.HuyaWebCloseEvent;
import com.dallevex.magics.homepage.setting.SettingCloseEvent;
import com.dallevex.magics.login.api.event.SingOffEvent;
import com.dallevex.magics.utils.JsCallbackUtils;
import com.dallevex.magics.utils.WrapUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.huyaudbunify.account.SdkH5Ret;
import com.hysdkproxy.LoginProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * udb sdk bridge
 */
public class HYWebUdb extends BaseJsModule {

    public final static String TAG = "HYWebUdb";

    @JsApi(compatible = true)
    public void HYUDBMSDKCommon(final JsCallback jsCallback) {
        String h5Info = LoginProxy.getInstance().getH5InfoEx();
        Map<String, Object> result = new HashMap<>();
        result.put("common", h5Info);
        result.put("status", "ok");
        JsCallbackUtils.onSuccess(jsCallback,
                WrapUtils.wrap(result, WrapUtils.KEY_SUC));
    }


    @JsApi(compatible = true)
    public void HYUDBMSDKCallback(final Object param, final JsCallback jsCallback) {
        KLog.info(TAG, "HYUDBMSDKCallback H5Ret_LgnThird_BindMobile, param=%s", param);
        // A parameter that is not a Map gets no callback at all.
        if (param instanceof Map) {
            Map<String, Object> json = (Map<String, Object>) param;
            Object type = json.get("type");
            if (type == null) {
                // A missing type is reported as a failure with code -1 and data false.
                JsCallbackUtils.onFailure(jsCallback, false);
                return;
            } else {
                // A Number type is truncated to int; any other type is parsed from its text, and
                // text that is not an integer throws NumberFormatException out of this method.
                int typeInt = type instanceof Number ? ((Number) type).intValue() : Integer.parseInt(type.toString());
                SdkH5Ret sdkH5Ret = SdkH5Ret.valueOf(typeInt);
                switch (sdkH5Ret) {
                    case H5Ret_LgnThird_BindMobile:
                        // When present, data must be a String; a value of another type throws
                        // ClassCastException.
                        String data = (String) json.get("data");
                        LoginProxy.getInstance().loginH5Data(data);
                        EventBusManager.post(new HuyaWebCloseEvent());
                        // Stores the login start time in the shared ReportUtils singleton.
                        ReportUtils.getInstance().mLoginStart = System.currentTimeMillis();
                        break;
                    default:
                        break;
                }

                // Checked on the raw int, separately from the switch on the enum.
                if (typeInt == 100) {
                    EventBusManager.post(new SettingCloseEvent());
                    EventBusManager.post(new SingOffEvent());
                }
                Map<String, Object> result = new HashMap<>();
                result.put("status", "ok");
                JsCallbackUtils.onSuccess(jsCallback,
                        WrapUtils.wrap(result, WrapUtils.KEY_SUC));
            }
        }
    }

    @Override
    public String getName() {
        return "HYUdb";
    }
}
