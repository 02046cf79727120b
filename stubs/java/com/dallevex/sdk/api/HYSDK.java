/*
 * Stand-in for the live media SDK's entry: keeps what the app hands it (context, app id, user,
 * global settings and listener); there is no media engine behind it.
 */
package com.dallevex.sdk.api;

import android.content.Context;

import com.dallevex.sdk.live.HYMedia;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared instance whose synchronized setters only store values. Both init overloads keep
 * the app id, with an int id turned into a string, and hand the application context to HYMedia.
 * The log path and info objects are ignored. isUseHysdk always returns true.
 */
public class HYSDK {

    private static final HYSDK sInstance = new HYSDK();

    private final Map<Integer, Integer> mGlobalConfig = new HashMap<>();
    private HYLiveGlobalListenerAdapter mGlobalListener;
    private String mAppId;
    private long mUid;
    private String mToken;
    private String mGuid;
    private int mAecType;

    public static HYSDK getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context, int appId, String logPath,
                                  HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo reportInfo) {
        init(context, String.valueOf(appId), logPath, signalClientInfo, reportInfo);
    }

    public synchronized void init(Context context, String appId, String logPath,
                                  HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo reportInfo) {
        mAppId = appId;
        HYMedia.getInstance().setAppContext(context.getApplicationContext());
    }

    public synchronized void setGlobalConfig(int key, int value) {
        mGlobalConfig.put(key, value);
    }

    public synchronized void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        mGlobalListener = listener;
    }

    public synchronized void setUserInfo(long uid, String token) {
        mUid = uid;
        mToken = token;
    }

    public synchronized long getUid() {
        return mUid;
    }

    public synchronized void setSignalGuid(String guid) {
        mGuid = guid;
    }

    public synchronized void setAecType(int type) {
        mAecType = type;
    }

    public boolean isUseHysdk() {
        return true;
    }

    public String getDynamicConfig(String key) {
        return HYMedia.getInstance().getSdkConfig(key);
    }
}
