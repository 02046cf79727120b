/*
 * Supplies the web SDK with the four JavaScript bridge modules that the app exposes, creating
 * fresh instances on each call.
 */
package com.dallevex.magics.webview;

import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

import java.util.ArrayList;
import java.util.List;

public class WebModuleRegistry implements IWebModuleRegistry {

    @Override
    public List<BaseJsModule> getModules() {
        List<BaseJsModule> result = new ArrayList<>();
        result.add(new HYWebUdb());
        result.add(new SignUpJsModule());
        result.add(new HYWebRouter());
        result.add(new AuthenticateJsModule());

        return result;
    }

}
