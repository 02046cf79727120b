/*
 * React Native module that gives mini apps three advanced calls: sending raw WUP packets over the
 * long link, subscribing to push uris and joining push groups. sendWup decodes a Base64 UniPacket,
 * builds the cgi path from it and resolves the promise with the Base64 response. registerUri and
 * unregisterUri keep a set of subscribed uris, and the push watcher stays registered only while
 * that set is non-empty. Pushes for those uris are Base64-encoded and emitted to JavaScript as
 * "onWupMessage" events. The watcher is also unregistered when the catalyst instance is destroyed.
 */
package com.dallevex.oak.miniapp.inner;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * 小程序内部高级功能实现
 */
public class MiniAppInnerAdvance extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppInnerAdvance";
    private static final String REACT_CLASS = "MiniAppInnerAdvance";

    /**
     * Subscribed push uris, read and written by React method calls and push callbacks without
     * synchronization.
     */
    private final Set<Integer> mSubUriSet = new HashSet<>();

    /**
     * A single watcher object, so that register and unregister always refer to the same instance.
     */
    private final PushService.IPushWatcher mPushWatcher = new PushService.IPushWatcher() {
        @Override
        public void onPush(int uri, byte[] data) {
            MiniAppInnerAdvance.this.onWupMessage(uri, data);
        }
    };

    public MiniAppInnerAdvance(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Removes the watcher so PushService no longer calls into this destroyed module.
        PushService.getInstance().unregister(mPushWatcher);
    }

    @ReactMethod
    public void sendWup(ReadableMap request, Integer timeout, final Promise promise) {
        // When tryCall returns false, this method returns without settling the promise itself.
        if (!tryCall("hyExt.advance.sendWup", promise)) {
            return;
        }
        String b64 = ReactHelper.safelyParseString(request, "unitPacket", null);
        if (b64 == null) {
            ReactPromiseUtils.reject(promise, -1, "unitPacket is null");
            return;
        }
        byte[] data;
        try {
            // Reject codes are -1 for a missing field, -2 for invalid Base64 or an invalid packet
            // and -3 for a null decode result.
            data = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ReactPromiseUtils.reject(promise, -2, e.getMessage());
            return;
        }
        if (data == null) {
            ReactPromiseUtils.reject(promise, -3, "decode data is null");
            return;
        }
        UniPacket packet = new UniPacket();
        try {
            packet.decode(data);
        } catch (RuntimeException e) {
            ReactPromiseUtils.reject(promise, -2, e.getMessage());
            return;
        }
        // The route comes from the decoded packet, so servant "a" and function "b" give "/a/b".
        // The undecoded bytes are sent as the body.
        String cgi = "/" + packet.getServantName() + "/" + packet.getFuncName();

        Request.Builder builder = new Request.Builder();
        // retryCount 0 means a single attempt, bounded by a total timeout of 10 * 1000.
        builder.cmdId(3);
        builder.cgi(cgi);
        builder.retryCount(0);
        builder.totalTimeout(10 * 1000);
        builder.body(data);
        Request task = builder.build();
        NS.get(NSLongLinkApi.class).newCall(task).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] bytes, int i, int i1) {
                // Non-null bytes resolve as Base64 text. Null bytes reject with the third callback
                // argument as the code and the second one in the message.
                if (bytes != null) {
                    String encode = Base64.encodeToString(bytes, Base64.DEFAULT);
                    ReactPromiseUtils.resolve(promise, encode);
                } else {
                    ReactPromiseUtils.reject(promise, i1, "type=" + i);
                }
            }
        });
    }

    @ReactMethod
    public void registerUri(String method, String uri) {
        if ("onWupMessage".equals(method) && uri != null) {
            // A non-numeric uri throws NumberFormatException before any state changes.
            int subUri = Integer.parseInt(uri);
            // The watcher is registered only when the set goes from empty to non-empty. Later uris
            // reuse that registration, and duplicate uris are ignored.
            if (mSubUriSet.size() == 0) {
                PushService.getInstance().register(mPushWatcher);
            }
            if (!mSubUriSet.contains(subUri)) {
                HyExtLogger.info(TAG, "register SubUri => %s", subUri);
                mSubUriSet.add(subUri);
            }
        }
    }

    @ReactMethod
    public void unregisterUri(String method, String uri) {
        if ("onWupMessage".equals(method) && uri != null) {
            int subUri = Integer.parseInt(uri);
            if (mSubUriSet.contains(subUri)) {
                mSubUriSet.remove(subUri);
                HyExtLogger.info(TAG, "unregister SubUri => %s", subUri);
            }
            // This check runs even when the uri was not subscribed, so an unregister on an empty
            // set still unregisters the watcher.
            if (mSubUriSet.isEmpty()) {
                PushService.getInstance().unregister(mPushWatcher);
            }
        }
    }

    /**
     * 加入组，这个组的消息都将被推送到本应用中
     */
    @ReactMethod
    public void registerGroup(ReadableMap requestGroup, final Promise promise) {
        if (!tryCall("hyExt.advance.registerGroup", promise)) {
            return;
        }
        String group = ReactHelper.safelyParseString(requestGroup, "group", null);
        if (group == null) {
            ReactPromiseUtils.reject(promise, -1, "group can not be null");
            return;
        }
        // joinGroup takes a list, so the single group is wrapped in a mutable ArrayList.
        ArrayList<String> groups = new ArrayList<>(Collections.singletonList(group));
        PushService.joinGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo resultInfo) {
                ReactPromiseUtils.resolve(promise);
                HyExtLogger.debug(TAG, "registerGroup success %s=%d", resultInfo.getGroupId(), resultInfo.getStatus());
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo resultInfo) {
                ReactPromiseUtils.reject(promise, -2, "registerGroup [" + resultInfo.getGroupId() + "] failed with [" + resultInfo.getStatus() + "]");
                HyExtLogger.debug(TAG, "registerGroup failed %s=%d", resultInfo.getGroupId(), resultInfo.getStatus());
            }
        });
    }

    private void onWupMessage(int uri, byte[] data) {
        // Pushes whose uri is not in the subscribed set are dropped here.
        if (!mSubUriSet.contains(uri)) {
            return;
        }
        // Base64.DEFAULT output contains line breaks, so JavaScript receives line-wrapped Base64;
        // the uri is also sent as a string.
        String encode = Base64.encodeToString(data, Base64.DEFAULT);
        WritableMap map = Arguments.createMap();
        map.putString("message", encode);
        map.putString("uri", String.valueOf(uri));
        dispatchEvent("onWupMessage", map);
    }

    /**
     * Emits through RCTDeviceEventEmitter. A missing context or emitter is logged and the event is
     * dropped.
     */
    public void dispatchEvent(String event, Object params) {
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(event, params);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
