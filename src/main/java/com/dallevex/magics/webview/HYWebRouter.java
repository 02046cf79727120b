/*
 * Bridge module named HYRouter whose quit call posts a HuyaWebCloseEvent on the event bus. It then
 * answers the page with status ok.
 */
package com.dallevex.magics.webview;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.commonui.huyaweb.HuyaWebCloseEvent;
import com.dallevex.magics.utils.JsCallbackUtils;
import com.dallevex.magics.utils.WrapUtils;

import java.util.HashMap;
import java.util.Map;

public class HYWebRouter extends BaseJsModule {

    @JsApi(compatible = true)
    public void quit(final JsCallback jsCallback) {
        EventBusManager.post(new HuyaWebCloseEvent());
        Map<String, Object> result = new HashMap<>();
        // WrapUtils.wrap writes the same status key again with the same value.
        result.put("status", "ok");
        JsCallbackUtils.onSuccess(jsCallback,
                WrapUtils.wrap(result, WrapUtils.KEY_SUC));
    }

    @Override
    public String getName() {
        return "HYRouter";
    }
}
