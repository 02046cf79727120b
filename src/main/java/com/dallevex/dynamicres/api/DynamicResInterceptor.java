/*
 * Static entry that sends each call to the per-tag handler, which reports whether the tag is
 * loaded or starts its load.
 */
package com.dallevex.dynamicres.api;

import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.intercept.DynamicResHandlerHelper;

/**
 * Entry for code that needs a module's dynamic resources before it goes on.
 */
public class DynamicResInterceptor {

    public static boolean IsModuleDynamicResLoadedSuccess(String moduleTag) {
        return DynamicResHandlerHelper.getDynamicResHandlerByTag(moduleTag).checkModuleIsLoad();
    }

    /**
     * The callback gets true at once on the calling thread when the tag is loaded; otherwise it
     * runs on the main thread after the load.
     */
    public static void onInterceptAsync(String moduleTag, InterceptorCallback callback,
                                        InterceptorProgressCallback progressCallback) {
        DynamicResHandlerHelper.getDynamicResHandlerByTag(moduleTag).intercept(callback, progressCallback);
    }
}
