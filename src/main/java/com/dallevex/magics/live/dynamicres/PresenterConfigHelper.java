/*
 * Fetches remote dynamic configuration and hands it to the beauty, user info and config property
 * consumers. init must run first: it creates the manager for the app key, sets fixed request
 * params, supplies login and device info on demand, and turns off polling and network monitoring.
 * getPresenterConfig records the request in mGetConfig under the class lock, sets per-request
 * params, registers the shared listener and queries. The listener takes and clears the pending
 * request, then calls parsePresenterConfig with its gameId. Parsing installs a map-backed SRE
 * config, may signal the beauty filter manager, and passes the map on, crashing only in debug
 * builds when something throws.
 */
package com.dallevex.magics.live.dynamicres;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.DynamicConfigProperty;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.one.module.report.HuyaStatisAgent;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.live.utils.MachineUtils;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Map;

public class PresenterConfigHelper {

    private static final String TAG = "PresenterConfigHelper";
    /**
     * At most one pending request; getDynamicConfig sets it and the result or error callback takes
     * it, all under the class lock.
     */
    private static GetConfig mGetConfig;
    private static IDynamicConfigManager mDynamicConfigManager;

    public static void init(String appKey) {
        mDynamicConfigManager = DynamicConfigManager.getInstance(appKey);

        //一些特殊参数
        mDynamicConfigManager.setRequestParam("client_mid", DeviceUtils.getAndroidId(ArkValue.gContext));
        mDynamicConfigManager.setRequestParam("countryCode", "");
        // The values in getInitInfo are read whenever the manager calls it, so they reflect the
        // login state at that moment.
        mDynamicConfigManager.init(new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                InitInfo initInfo = new InitInfo();
                initInfo.setAppId("huya");
                initInfo.setUid(LoginApi.getUid());
                initInfo.setGuid(BaseApi.getUserId().sGuid);
                initInfo.setUA(BaseApi.getUserId().sHuYaUA);
                initInfo.setToken(LoginApi.getDefaultToken().getToken());
                initInfo.setTokenType(LoginApi.getDefaultToken().getTokenType());
                return initInfo;
            }

            @Override
            public String getDeviceId() {
                return DeviceUtils.getDeviceId(ArkValue.gContext);
            }
        });
        mDynamicConfigManager.setPollEnable(false);
        mDynamicConfigManager.setCloseNetWorkMonitor(true);
    }

    public static void getPresenterConfig(GetConfig getConfig) {
        //1.获取动态配置
        getDynamicConfig(getConfig);
    }

    /**
     * One shared instance, registered again on every query.
     */
    private static IDataConfigListener dataConfigListener = new IDataConfigListener() {

        @Override
        public void onParamsConfigResult(Map<String, String> mpConfig, String filterId) {
            final GetConfig getConfig;
            // Take-and-clear under the lock means one response consumes one pending request; a
            // second result then finds null and is dropped.
            synchronized (PresenterConfigHelper.class) {
                getConfig = mGetConfig;
                mGetConfig = null;
            }
            if (getConfig == null) {
                L.error(TAG, "onParamsConfigResult GetConfig is null");
                return;
            }

            L.info("ckhh", "onParamsConfigResult else");
            // Passing false makes parsePresenterConfig always call requestUpgradeMapSuccess.
            parsePresenterConfig(mpConfig, getConfig.gameId, false);
        }

        @Override
        public void onExperimentResult(Map<String, String> map, String filterId) {
            L.info(TAG, "onExperimentResult: size " + map.size());
        }

        @Override
        public void onDynamicConfigRequestError(String errorCode, String errorMsg) {
            // The error path also clears the pending request, so the next call starts fresh.
            synchronized (PresenterConfigHelper.class) {
                if (mGetConfig == null) {
                    L.error(TAG, "onParamsConfigResult GetConfig is null");
                    return;
                }
                mGetConfig = null;
            }

            L.info(TAG, "[onDynamicConfigRequestError]->error:%s", errorCode);
        }
    };

    private static void getDynamicConfig(GetConfig getConfig) {
        // For example, with a location request pending, a non-location one replaces it, while a
        // second location request leaves the first in place.
        synchronized (PresenterConfigHelper.class) {
            if (mGetConfig == null) {
                mGetConfig = getConfig;
            } else if (getConfig != null && !getConfig.isLocationRequest) {
                mGetConfig = getConfig;
            }
        }

        mDynamicConfigManager.setRequestParam("client_type", WupHelper.getClientType());
        mDynamicConfigManager.setRequestParam("client_ver", WupHelper.getVersion());
        mDynamicConfigManager.setRequestParam("client_channel", "official");

        // The params below still use this call's argument even when an earlier pending request was
        // kept; a null argument sets no game_id here.
        if (getConfig != null)  {
            mDynamicConfigManager.setRequestParam("game_id", String.valueOf(getConfig.gameId));
        }

        mDynamicConfigManager.setRequestParam("use_id", String.valueOf(LoginApi.getUid()));
        // Model and brand are sent in lower case.
        mDynamicConfigManager.setRequestParam("device", Build.MODEL .toLowerCase());
        mDynamicConfigManager.setRequestParam("brand", Build.BRAND .toLowerCase());
        mDynamicConfigManager.setRequestParam("client_ua", "hyassit");
        mDynamicConfigManager.setRequestParam("RatesConfig", "1");
        mDynamicConfigManager.setRequestParam("app_version_code", String.valueOf(ArkValue.versionCode()));
        // Replaces the Android-id client_mid set in init with the statistics mid.
        mDynamicConfigManager.setRequestParam("client_mid", HuyaStatisAgent.getInstance().getHuyaStatisApi().getMid());
        // cpu_type is sent only when a CPU name is known.
        if (!TextUtils.isEmpty(MachineUtils.getCpuName())) {
            mDynamicConfigManager.setRequestParam("cpu_type", MachineUtils.getCpuName());
            L.info(TAG, "cpu_type:" + MachineUtils.getCpuName());
        }

        mDynamicConfigManager.registerListener(dataConfigListener);
        // Listener callbacks are delivered on the executor from ThreadPoolUtil.getSingleExecutor.
        mDynamicConfigManager.setListenerExecutor(ThreadPoolUtil.getSingleExecutor());
        mDynamicConfigManager.queryDynamicConfig();
    }

    public static void parsePresenterConfig(final Map<String, String> mpConfig, long gameId, boolean isResponseFromNet) {
        L.info(TAG, "parsePresenterConfig");
        try {
            BeautySreProxy.getInstance().setBeautySreProxy(new ISREConfig() {
                @Override
                public String getSREString(String key, String defaultValue) {
                    // A missing or empty value yields the default, so a key mapped to "" returns
                    // defaultValue.
                    String value = mpConfig.get(key);
                    if (TextUtils.isEmpty(value))
                        return defaultValue;
                    else
                        return value;
                }

                @Override
                public boolean getSREBoolean(String key, boolean defaultValue) {
                    String value = mpConfig.get(key);
                    if (TextUtils.isEmpty(value)) {
                        return defaultValue;
                    } else {
                        // Boolean.parseBoolean is true only for "true" in any case, so "1" reads
                        // as false.
                        return Boolean.parseBoolean(value);
                    }
                }

                @Override
                public boolean containKey(String key) {
                    // True even for empty values, which the getters treat as missing.
                    return mpConfig.containsKey(key);
                }
            });


            // For example, a listener result passes false and always signals; a network response
            // signals only when the stored filterUpgradeMap is non-empty.
            if (!isResponseFromNet || !TextUtils.isEmpty( LiveBeautyProperties.filterUpgradeMap.get())) {
                BeautyFilterManager.getInstance().requestUpgradeMapSuccess();
            }
            NS.get(NSUserInfoApi.class).updateDynamicConfig(mpConfig);
            DynamicConfigProperty.i().onGetDynamicConfig(mpConfig, gameId, isResponseFromNet);
        } catch (Exception e) {
            // Any exception stops the remaining hand-offs; it crashes debug builds and is
            // otherwise reported.
            BaseApi.crashIfDebug(e, "onConfigGet fail");
        }
    }

}
