/*
 * Exposes a React Native module whose setLayout call forwards a mini app's layout request to
 * whatever listens on the default EventBus. The call passes a capability check, needs the current
 * mini app info and logs the parameters. It then posts an event carrying the info, the params and
 * the caller's promise, so the subscriber, not this module, settles the promise after the event is
 * posted.
 */
package com.dallevex.oak.miniapp.api.common;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import de.greenrobot.event.EventBus;

/**
 *  浮层互动，主要用于浮层的设置
 *
 *  注意，这里提供的是一些与UI相关的接口！
 */
public class MiniAppPanel extends BaseMiniAppJavaModule {
    private static final String REACT_CLASS = "MiniAppPanel";
    private static final String TAG = "MiniAppPanel";

    public MiniAppPanel(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void setLayout(ReadableMap params, Promise promise){
        // If the capability check fails, the method stops here and posts nothing.
        if (!tryCall("extsdk.panel.setLayout",promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            // Code 9040 is the rejection code for a missing mini app info.
            ReactPromiseUtils.reject(promise, 9040, "mini app info is null");
            return;
        }

        // Logging is wrapped so a failure while formatting the params cannot stop the event from
        // being posted.
        try {
            HyExtLogger.info(TAG, "setLayout params=%s", params);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "setLayout,params.toString error %s", e);
        }

        // The promise travels inside the event and nothing in this method resolves it.
        EventBus.getDefault().post(new HyExtEvent.MiniAppPopupSetLayout(miniAppInfo, params, promise));
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
