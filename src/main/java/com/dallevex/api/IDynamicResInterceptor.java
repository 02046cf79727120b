/*
 * Contract for holding back work until dynamic resources are available: callers pass a module tag
 * and a string tag, and receive the result asynchronously through callbacks, optionally with
 * progress updates.
 */
package com.dallevex.api;

import android.content.Context;

public interface IDynamicResInterceptor {

    /**
     * These overloads take the callback types from com.dallevex.dynamicres.api.callback, not the
     * com.dallevex.api ones that goToLive uses.
     */
    void onInterceptAsync(DynamicResModuleTag dynamicResModuleTag,
                          String tag,
                          com.dallevex.dynamicres.api.callback.InterceptorCallback callback);

    void onInterceptAsync(DynamicResModuleTag dynamicResModuleTag,
                          String tag,
                          com.dallevex.dynamicres.api.callback.InterceptorCallback callback,
                          com.dallevex.dynamicres.api.callback.InterceptorProgressCallback progressCallback);

    /**
     * Synchronous query, unlike the callback-based methods, of whether the given module's dynamic
     * resources loaded successfully.
     */
    boolean IsModuleDynamicResLoadedSuccess(DynamicResModuleTag moduleTag);

    void goToLive(InterceptorCallback<Boolean> result);

    void goToLive(InterceptorCallback<Boolean> result, Context context);
}
