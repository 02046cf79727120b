/*
 * Exposes a React Native module named MiniAppAdvance with two promise-based methods for mini apps.
 * getTid passes a gate of tryCall plus a null check on the ext main info, then returns the user's
 * id fields under tId only while a live room is current. openUrl hands the given url to the rest
 * of the app by posting an OpenMiniAppUrlEvent on the event bus.
 */
package com.dallevex.magics.miniapp;

import android.text.TextUtils;

import com.duowan.Custom.OpenMiniAppUrlEvent;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.UserId;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

public class MiniAppAdvance extends BaseMiniAppJavaModule {
    private final static String REACT_CLASS = "MiniAppAdvance";
    private final static String TAG = "MiniAppAdvance";

    public MiniAppAdvance(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
    @ReactMethod
    public void getTid(Promise promise) {
        KLog.info(TAG,"getTid!");
        // When tryCall returns false this method stops without settling the promise itself.
        if (!tryCall("extsdk.zxadvance.getTid", promise)) {
            KLog.info(TAG,"getTid check exception!");
            return;
        }
        if (getExtMain() == null) {
            KLog.error(TAG,"getTid ext info is null!");
            // Missing ext info rejects with code 9019, the same code the other mini-app module
            // uses for this case.
            ReactPromiseUtils.reject(promise,9019,"ext info is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
        // With no current live room the promise still resolves, but with an empty map.
        if (rsp != null) {
            writableMap.putMap("tId", getUserTid());
        }
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    @ReactMethod
    public void openUrl(ReadableMap data, Promise promise) {
        KLog.info(TAG,"openUrl");
        String url = data.getString("url");
        // TextUtils.isEmpty treats both null and "" as empty, so either one is rejected with code
        // -1.
        if (!TextUtils.isEmpty(url)) {
            EventBusManager.post(new OpenMiniAppUrlEvent(url));
            ReactPromiseUtils.resolve(promise, Arguments.createMap());
        } else {
            ReactPromiseUtils.reject(promise, -1, "url is empty");
        }
    }

    /**
     * Builds the user map from the live module's UserId; uid is the long lUid rendered as a
     * decimal string, while tokenType stays an int.
     */
    public WritableMap getUserTid() {
        WritableMap writableMap = new WritableNativeMap();

        UserId user = ServiceCenter.getService(ILiveModule.class).getUserId();
        writableMap.putString("uid", String.valueOf(user.lUid));
        writableMap.putString("guid", user.sGuid);
        writableMap.putString("token", user.sToken);
        writableMap.putString("ua", user.sHuYaUA);
        writableMap.putString("cookie", user.sCookie);
        writableMap.putInt("tokenType", user.iTokenType);
        return writableMap;
    }
}
