/*
 * Exposes a React Native module named MiniAppLiveInfo that lets mini apps read the current live
 * room and the viewer. Both bridge methods pass the same gate, tryCall with a key string then a
 * null check on getExtMain, and resolve with a map holding liveInfo or userInfo only while
 * ILiveModule reports a current room. The public helpers turn that room response, together with
 * the live module's user id and profile data, into maps.
 */
package com.dallevex.magics.miniapp;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.UserId;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

public class MiniAppLiveInfo extends BaseMiniAppJavaModule {
    private final static String REACT_CLASS = "MiniAppLiveInfo";
    private final static String TAG = "MiniAppLiveInfo";

    public MiniAppLiveInfo(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
    @ReactMethod
    public void getLiveInfo(Promise promise) {
        KLog.info(TAG,"getLiveInfo!");
        // Returning on a false tryCall leaves the promise to whatever tryCall did with it.
        if (!tryCall("extsdk.zxcontext.getLiveInfo", promise)) {
            KLog.info(TAG,"getLiveInfo check exception!");
            return;
        }
        if (getExtMain() == null) {
            KLog.error(TAG,"getLiveInfo ext info is null!");
            ReactPromiseUtils.reject(promise,9019,"ext info is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
        // No current room resolves with an empty map rather than rejecting.
        if (rsp != null) {
            writableMap.putMap("liveInfo", getLiveInfo(rsp));
        }
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        KLog.info(TAG,"getUserInfo!");
        if (!tryCall("extsdk.zxcontext.getUserInfo", promise)) {
            KLog.info(TAG,"getLiveInfo check exception!");
            return;
        }
        if (getExtMain() == null) {
            KLog.error(TAG,"getUserInfo ext info is null!");
            ReactPromiseUtils.reject(promise,9019,"ext info is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
        if (rsp != null) {
            writableMap.putMap("userInfo", getUserInfo(rsp));
        }
        ReactPromiseUtils.resolve(promise, writableMap);
    }

    public WritableMap getUserInfo(GetLiveChannelInfoV2Rsp rsp) {
        WritableMap writableMap = new WritableNativeMap();
        UserId user = ServiceCenter.getService(ILiveModule.class).getUserId();
        GetUserInfoRsp userInfo = ServiceCenter.getService(ILiveModule.class).getPersonInfo();
        String type = "";
        // The role comes from the room's anchor uid: equal to the signed-in user gives anchor,
        // equal to the helper uid gives helper, and anything else, including a room with no
        // anchor, gives audience.
        if (rsp.tAnchor != null && rsp.tAnchor.lUid == user.lUid) {
            type = "anchor";
        } else if (rsp.tAnchor != null && rsp.tAnchor.lUid == ServiceCenter.getService(ILiveModule.class).getHelperUid()) {
            type = "helper";
        } else {
            type = "audience";
        }
        // Avatar and nickname come from the profile response, not from the room.
        writableMap.putString("avatar", userInfo.sAvatarUrl);
        writableMap.putString("nickName", userInfo.sNick);
        writableMap.putString("type", type);
        return writableMap;
    }

    public WritableMap getLiveInfo(GetLiveChannelInfoV2Rsp rsp) {
        WritableMap writableMap = new WritableNativeMap();
        // Channel and task ids are long fields narrowed by cast to the int values this map stores.
        writableMap.putInt("channelId", (int) rsp.lChannelId);
        writableMap.putInt("taskId", (int) rsp.lTaskId);
        // isOn is always 1 because this helper is only reached from the bridge with a non-null
        // room.
        writableMap.putInt("isOn", 1);
        return writableMap;
    }
}
