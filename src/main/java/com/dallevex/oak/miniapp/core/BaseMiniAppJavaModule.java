/*
 * Gives the React Native bridge modules of a mini app access to the app's metadata, and enforces
 * per-API permission and call-rate rules. Each accessor starts from the extras map that
 * ReactMapManager keeps for this module's ReactInstanceManager. It reads the extAppInfo map inside
 * that, then the MiniAppInfo, and from it the ExtMain or the ExtComEndpoint; a missing link
 * anywhere yields null or a default. Subclasses call tryCall at the start of an API method. It
 * finds the endpoint's authority entry for that API name, then either rejects the promise or lets
 * the call go ahead, using a per-module map of rate windows keyed by API name.
 */
package com.dallevex.oak.miniapp.core;

import android.os.Bundle;
import android.os.SystemClock;

import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMiniAppJavaModule extends ReactInstanceManagerBaseJavaModule {

    /**
     * Holds the start time, in elapsedRealtime milliseconds, and the number of calls counted in
     * the current rate window of one API.
     */
    private static class State {
        long begin;
        int count;

        State(long begin, int count)
        {
            this.begin = begin;
            this.count = count;
        }
    }

    /**
     * Holds one window per API name, shared by all calls on this module instance; it is only read
     * or changed inside the synchronized isInPeriod.
     */
    private final Map<String, State> mFrequencyState = new HashMap<>();

    public BaseMiniAppJavaModule(final ReactApplicationContext reactContext, final ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    protected MiniAppInfo getMiniAppInfo() {
        Map<String, Object> extras = ReactMapManager.get().getExtra(getReactInstanceManager());
        // These are unchecked casts: the extras must hold a Map under the app-info key and a
        // MiniAppInfo inside it, and any other type throws ClassCastException.
        Map<String, Object> extAppInfo = extras == null ? null : ((Map<String, Object>) extras.get(HyExtConstant.KEY_EXTRA_APP_INFO));
        return extAppInfo == null ? null : (MiniAppInfo) extAppInfo.get(HyExtConstant.KEY_EXT_MINI_APP_INFO);
    }

    protected ExtMain getExtMain() {
        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.oExtMain : null;
    }

    protected String getExtType() {
        final ExtComEndpoint extComEndpoint = getExtComEndpoint();
        return extComEndpoint != null ? extComEndpoint.extType : null;
    }

    protected int getExtFrameType() {
        final ExtComEndpoint extComEndpoint = getExtComEndpoint();
        // Returns 0 when there is no endpoint or no type authority.
        return extComEndpoint != null && extComEndpoint.typeAuthority != null ? extComEndpoint.typeAuthority.frameType : 0;
    }

    protected WritableMap getExtInitialParam() {
        Map<String, Object> extras = ReactMapManager.get().getExtra(getReactInstanceManager());
        Map<String, Object> extAppInfo = extras == null ? null : ((Map<String, Object>) extras.get(HyExtConstant.KEY_EXTRA_APP_INFO));
        // A fresh Bundle is filled by copying, so the result is an empty map, never null, when no
        // initial params were stored.
        Bundle bundle = new Bundle();
        if (extAppInfo != null) {
            Bundle initParam = (Bundle) extAppInfo.get(HyExtConstant.KEY_EXT_INIT_PARAMS);
            if (initParam != null) {
                bundle.putAll(initParam);
            }
        }
        return Arguments.fromBundle(bundle);
    }

    /**
     * Returns the first authority entry whose apiName equals the given name. It returns null when
     * the endpoint, its list or a match is missing, and it skips entries with a null apiName.
     */
    private ExtAPIAuthority getExtAPIAuthority(String apiName) {
        final ExtComEndpoint extComEndpoint = getExtComEndpoint();
        if (extComEndpoint != null
                && extComEndpoint.typeAuthority != null
                && extComEndpoint.typeAuthority.apiAuthority != null
                && !extComEndpoint.typeAuthority.apiAuthority.isEmpty()) {

            for (ExtAPIAuthority extAPIAuthority : extComEndpoint.typeAuthority.apiAuthority) {
                if (extAPIAuthority.apiName != null && extAPIAuthority.apiName.equals(apiName)) {
                    return extAPIAuthority;
                }
            }
        }

        return null;
    }

    protected ExtComEndpoint getExtComEndpoint() {
        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.oExtComEndpoint : null;
    }

    protected int getExtVersionType() {
        final ExtMain extMain = getExtMain();
        // -1 marks that no ExtMain is available.
        return extMain == null ? -1 : extMain.extVersionType;
    }

    protected String getExtOpenUrl() {
        MiniAppInfo extMiniAppInfo = getMiniAppInfo();
        if (extMiniAppInfo == null) {
            return null;
        }
        return extMiniAppInfo.getExtUrl();
    }

    /**
     * Works as a fixed-window counter. The first call, or the first call more than frequencySecond
     * seconds after the window began, starts a new window with count 1 and is allowed without
     * checking maxRequest. Later calls raise the count and pass while it stays at most maxRequest.
     * Example with frequencySecond 10 and maxRequest 3: calls at 0, 2 and 4 s pass; a call at 6 s
     * makes the count 4 and fails; a call at 11 s resets the window and passes. Rejected calls
     * still raise the count.
     */
    private synchronized boolean isInPeriod(String apiName, int frequencySecond, int maxRequest) {
        State state = mFrequencyState.get(apiName);
        if (null == state) {
            state = new State(SystemClock.elapsedRealtime(), 1);
            mFrequencyState.put(apiName, state);
            return true;
        } else {
            if (SystemClock.elapsedRealtime() - state.begin > frequencySecond * 1000) {
                state.begin = SystemClock.elapsedRealtime();
                state.count = 1;
                return true;
            } else {
                state.count++;
                return state.count <= maxRequest;
            }
        }
    }

    /**
     * Returns false only after rejecting the promise with AUTHORITY_UNABLE; in every true case the
     * caller must settle the promise. APIs with no authority entry, or with a usable value other
     * than 1 or 2, are let through.
     */
    protected boolean tryCall(String apiName, final Promise promise) {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(apiName);
        if (extAPIAuthority != null) {
            if (extAPIAuthority.usable == 2)
            {
                //当前没有权限
                String msg = String.format("%s usable=2", apiName);
                ReactPromiseUtils.reject(promise, HyExtErrorCode.AUTHORITY_UNABLE, msg);
                return false;
            }
            else if (extAPIAuthority.usable == 1)
            {
                // A negative maxRequest skips rate limiting, and no window state is recorded.
                if (extAPIAuthority.maxRequest < 0)
                {
                    return true;//无限制直接返回true
                }

                if (isInPeriod(apiName, extAPIAuthority.frequencySecond, extAPIAuthority.maxRequest))
                {
                    return true;
                }
                else
                {
                    String msg = String.format("%s is on code time", apiName);
                    ReactPromiseUtils.reject(promise, HyExtErrorCode.AUTHORITY_UNABLE, msg);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Integer.MAX_VALUE means no limit. It is returned when the API has no entry, is not marked
     * usable 1, or has a maxPackageSize of -1.
     */
    protected int getMaxPackageSize(String apiName)
    {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(apiName);
        if (extAPIAuthority != null && extAPIAuthority.usable == 1 && extAPIAuthority.maxPackageSize != -1)
        {
            return extAPIAuthority.maxPackageSize;
        }
        return Integer.MAX_VALUE;
    }
}
