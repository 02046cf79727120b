/*
 * Lists a business type's JS modules. OAKWebSdk asks for them and caches the result.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import java.util.List;

public interface IWebModuleRegistry {
    List<BaseJsModule> getModules();
}
