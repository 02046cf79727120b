package com.dallevex.dynamicres.impl.intercept;

import com.dallevex.dynamicres.api.DynamicResLoadComponent;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One handler per module tag: it tells whether the module is loaded and loads it on request.
 */
public class DynamicResHandlerHelper {
    private static final Map<String, DynamicResHandler> sHandlers = new ConcurrentHashMap<>();

    public static DynamicResHandler getDynamicResHandlerByTag(String tag) {
        return sHandlers.computeIfAbsent(tag, DynamicResHandler::new);
    }

    public static class DynamicResHandler {
        private final String tag;

        DynamicResHandler(String tag) {
            this.tag = tag;
        }

        public boolean checkModuleIsLoad() {
            return DynamicResLoadComponent.getInstance().isModuleLoaded(tag);
        }

        /**
         * The callback gets true at once when the module is loaded, otherwise after the load.
         */
        public void intercept(InterceptorCallback callback, InterceptorProgressCallback progressCallback) {
            if (checkModuleIsLoad()) {
                if (callback != null) {
                    callback.onCallback(true);
                }
                return;
            }
            DynamicResLoadComponent.getInstance().loadModule(tag, callback, progressCallback);
        }
    }
}
