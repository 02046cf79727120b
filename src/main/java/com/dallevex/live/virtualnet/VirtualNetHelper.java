/*
 * Fetches virtual idol resources through WUP function requests, using a cache-first strategy for
 * the main resource call. getVirtualIdolResource first delivers the last stored response, kept as
 * JSON in key-value config. It then executes the network request: on success it rewrites the
 * cache, and on error it falls back to the cache or reports failure. The wrapper's hasCallBack
 * flag is the state shared between the cache step and the network handlers, and it decides whether
 * they still deliver. The other two methods run single requests whose results are only logged or
 * passed straight to a callback.
 */
package com.dallevex.live.virtualnet;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualKVConfig;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBackWrapper;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBack;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolCommResourceFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolResourceFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolSwitchableResourceFunction;

public class VirtualNetHelper {
    private static final String TAG = "VirtualNetHelper";
    private static String KEY_COMMON = "virtual_model_common";
    private static String KEY_GAME = "virtual_model_game";

    /**
     * The cache key depends on both the request kind and the build type, so debug and release
     * builds never read each other's data; for example, isGame true in a debuggable build gives
     * "virtual_model_game_debug".
     */
    private static String getCacheSpKey(boolean isGame) {
        String keyStr = isGame ? KEY_GAME : KEY_COMMON;
        boolean isDebuggable = VirtualContextDelegate.debuggable();
        return keyStr + (isDebuggable ? "_debug" : "_release");
    }


    /**
     * The request and its tId must be non-null, because both are dereferenced for the log line.
     * The callback is wrapped so that the flag the wrapper carries can tell the network handlers
     * whether cached data already went out.
     */
    public static void getVirtualIdolResource(GetVirtualIdolResourceReq virtualIdolResourceReq, boolean isGame, VirtualDataCallBack virtualDataCallBack) {
        VirtualLog.info(TAG, "getVirtualIdolResource request gameId=" + virtualIdolResourceReq.iGameId + "- uid=" + virtualIdolResourceReq.tId.lUid);
        long loadDataStartTime = System.currentTimeMillis();
        final GetVirtualIdolResourceReq req = virtualIdolResourceReq;
        final VirtualDataCallBackWrapper wrapper = new VirtualDataCallBackWrapper(virtualDataCallBack);
        // Cache-first: a previously stored response is decoded and handed to the caller before any
        // network call is made.
        String dataString = VirtualKVConfig.getString(getCacheSpKey(isGame), "");
        if (!TextUtils.isEmpty(dataString)) {
            Gson gson = new Gson();
            GetVirtualIdolResourceRsp virtualIdolResourceRsp = gson.fromJson(dataString, GetVirtualIdolResourceRsp.class);
            if (virtualIdolResourceRsp != null) {
                // The flag is set before delivery, so the network handlers below see that the
                // caller already has data and skip their own delivery.
                wrapper.setHasCallBack(true);
                wrapper.onResponse(virtualIdolResourceRsp);
                VirtualLog.info(TAG, "getVirtualIdolResource get cache temp=" + dataString);
            }
        }
        // Effectively final copy, captured by the anonymous function to measure request latency in
        // both handlers.
        final long loadDataStartTimeFinal = loadDataStartTime;
        GetVirtualIdolResourceFunction getVirtualIdolResourceFunction = new GetVirtualIdolResourceFunction(req) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Log.i(VirtualNetHelper.TAG, "VirtualNetHelper failed: offsetTime =" + (System.currentTimeMillis() - loadDataStartTimeFinal));
                VirtualLog.error(VirtualNetHelper.TAG, "getVirtualIdolResource->onError:%s ", error.getMessage());

                // Once cached data has been delivered, a network failure is not reported to the
                // caller at all.
                if (wrapper != null) {
                    boolean hasCallBack = wrapper.isHasCallBack();
                    VirtualLog.error(VirtualNetHelper.TAG, "getVirtualIdolResource->onError: hasCallBack" + hasCallBack);
                    if (hasCallBack) {
                        return;
                    }
                }
                // Otherwise the cache is read again and delivered if present; with nothing stored,
                // the caller gets onFail.
                String dataCache = VirtualKVConfig.getString(VirtualNetHelper.getCacheSpKey(isGame), "");
                if (!TextUtils.isEmpty(dataCache)) {
                    Gson gson = new Gson();
                    GetVirtualIdolResourceRsp localRsp = gson.fromJson(dataCache, GetVirtualIdolResourceRsp.class);
                    if (localRsp != null) {
                        if (wrapper != null) {
                            wrapper.onResponse(localRsp);
                        }
                    }
                } else {
                    if (wrapper != null) {
                        wrapper.onFail();
                    }
                }
            }

            @Override
            public void onResponse(GetVirtualIdolResourceRsp getVirtualIdolResourceRsp, boolean isCache) {
                super.onResponse(getVirtualIdolResourceRsp, isCache);
                VirtualLog.info(VirtualNetHelper.TAG, "getVirtualIdolResource->onResponse... %s", getVirtualIdolResourceRsp);

                Log.i(VirtualNetHelper.TAG, "VirtualNetHelper success: offsetTime=" + (System.currentTimeMillis() - loadDataStartTimeFinal));
                GetVirtualIdolCommResourceReq getVirtualIdolCommResourceReq = new GetVirtualIdolCommResourceReq();
                getVirtualIdolCommResourceReq.tId = req.tId;
                getVirtualIdolCommResourceReq.iLiveGameId = req.iGameId;
                getVirtualIdolCommResourceReq.iPlatformType = 1;
                getVirtualIdolCommResourceReq.lVersion = 0;
                // The fresh response is written to the cache even when it is not forwarded, so the
                // next call's cache-first step returns it.
                String dataString = VirtualStringUtils.toJson(getVirtualIdolResourceRsp);
                if (!TextUtils.isEmpty(dataString)) {
                    VirtualKVConfig.setString(VirtualNetHelper.getCacheSpKey(isGame), dataString);
                }
                if (wrapper != null) {
                    boolean hasCallBack = wrapper.isHasCallBack();
                    VirtualLog.error(VirtualNetHelper.TAG, "getVirtualIdolResource->onResponse: hasCallBack" + hasCallBack + "-toJson=" + dataString);
                    // Returning here means that when cached data went out first, the caller does
                    // not receive this fresh response during this call.
                    if (hasCallBack) {
                        return;
                    }
                }
                if (wrapper != null) {
                    wrapper.onResponse(getVirtualIdolResourceRsp);
                }
            }
        };
        getVirtualIdolResourceFunction.execute();
    }

    /**
     * Fire-and-forget request: the result only reaches the log, and its full JSON is logged only
     * in debuggable builds.
     */
    public static void loadVirtualModelListCombine(GetVirtualIdolCommResourceReq getVirtualIdolCommResourceReq) {
        GetVirtualIdolCommResourceFunction getVirtualIdolCommResourceFunction = new GetVirtualIdolCommResourceFunction(getVirtualIdolCommResourceReq) {
            @Override
            public void onResponse(GetVirtualIdolCommResourceRsp getVirtualIdolCommResourceRsp, boolean isCache) {
                super.onResponse(getVirtualIdolCommResourceRsp, isCache);
                VirtualLog.info(VirtualNetHelper.TAG, "loadVirtualModelListCombine onResponse");
                if (VirtualContextDelegate.debuggable()) {
                    VirtualLog.info(VirtualNetHelper.TAG, "loadVirtualModelListCombine onResponse=" + VirtualStringUtils.toJson(getVirtualIdolCommResourceRsp));
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.info(VirtualNetHelper.TAG, "loadVirtualModelListCombine onError");
            }
        };
        getVirtualIdolCommResourceFunction.execute();
    }

    /**
     * Unlike getVirtualIdolResource, no cache is involved: the network response goes straight to
     * callBack, errors become onFail, and a null callBack is tolerated.
     */
    public static void loadVirtualActorInfo(GetVirtualIdolSwitchableResourceReq reqInfo, final VirtualDressDataCallBack callBack) {
        VirtualLog.info(TAG, "loadVirtualActorInfo request");
        GetVirtualIdolSwitchableResourceFunction getVirtualIdolSwitchableResourceFunction = new GetVirtualIdolSwitchableResourceFunction(reqInfo) {
            @Override
            public void onResponse(GetVirtualIdolSwitchableResourceRsp getVirtualIdolSwitchableResourceRsp, boolean isCache) {
                super.onResponse(getVirtualIdolSwitchableResourceRsp, isCache);
                if (callBack != null) {
                    callBack.onResponse(getVirtualIdolSwitchableResourceRsp);
                }
                VirtualLog.info(VirtualNetHelper.TAG, "loadVirtualActorInfo onResponse");
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                if (callBack != null) {
                    callBack.onFail();
                }
                VirtualLog.info(VirtualNetHelper.TAG, "loadVirtualActorInfo onError=" + error.getMessage());
            }
        };
        getVirtualIdolSwitchableResourceFunction.execute();
    }
}
