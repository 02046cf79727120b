/*
 * Fetches the streamer's dynamic config through a shared manager and hands the result to the
 * beauty, SRE and user-info modules. init must run before any request, because getDynamicConfig
 * uses the manager it creates. Each request records itself as the pending GetConfig, sets the
 * query parameters and starts a query. The listener then parses the returned map with the pending
 * request's game id and channel-change flag and clears the slot. All state is static, and the
 * pending slot is read and written under the class lock in the request path and the result
 * callback.
 */
package com.duowan.live.dynamicconfig;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.DynamicConfigProperty;
import com.duowan.auk.util.L;
import com.duowan.live.api.ISREConfig;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.one.module.report.HuyaStatisAgent;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.properties.LiveBeautyProperties;
import com.duowan.live.proxy.BeautySreProxy;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.utils.DeviceUtils;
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
     * Pending request whose gameId and channel-change flag are used when the next result arrives;
     * while it is null, a result is dropped.
     */
    private static GetConfig mGetConfig;

    private static IDynamicConfigManager mDynamicConfigManager;

    private static IDataConfigListener dataConfigListener = new IDataConfigListener() {

        @Override
        public void onParamsConfigResult(Map<String, String> config, String taskID) {
            // A result with no pending request is dropped. It is parsed with the pending request's
            // gameId and channel change flag.
            final GetConfig getConfig;
            synchronized (PresenterConfigHelper.class) {
                getConfig = mGetConfig;
            }
            if (getConfig == null) {
                L.error(TAG, "onParamsConfigResult GetConfig is null");
                return;
            }
            L.info("ckhh", "onParamsConfigResult else");
            parsePresenterConfig(config, getConfig.gameId, getConfig.isChangeChannelRequest);
            // Parsing above runs outside the lock, so a request recorded in the meantime is not
            // cleared here; only the request that was just parsed is removed.
            synchronized (PresenterConfigHelper.class) {
                if (mGetConfig == getConfig) {
                    mGetConfig = null;
                }
            }
        }

        @Override
        public void onExperimentResult(Map<String, String> map, String taskID) {
            L.info(TAG, "onExperimentResult: size " + map.size());
        }

        @Override
        public void onDynamicConfigRequestError(String errCode, String errMsg) {
            if (mGetConfig == null) {
                L.error(TAG, "onParamsConfigResult GetConfig is null");
                return;
            }
            L.info(TAG, "[onDynamicConfigRequestError]->error:%s", errCode);
            // Clearing the slot on error means a later result with no new request is dropped.
            mGetConfig = null;
        }
    };

    public static void init(String moduleName) {
        mDynamicConfigManager = DynamicConfigManager.getInstance(moduleName);

        // This client_mid from the Android id is overwritten on every query in getDynamicConfig.
        mDynamicConfigManager.setRequestParam("client_mid", DeviceUtils.getAndroidId(ArkValue.gContext));
        mDynamicConfigManager.setRequestParam("countryCode", "");
        mDynamicConfigManager.init(new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                // Uid, guid, UA and token are read from the login and user APIs each time this is
                // invoked, not stored by this class.
                InitInfo initInfo = new InitInfo();
                initInfo.setAppId("huya");
                initInfo.setUid(LoginApi.getUid());
                initInfo.setGuid(BaseApi.getUserId().getSGuid());
                initInfo.setUA(BaseApi.getUserId().getSHuYaUA());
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

    //获取主播配置信息
    public static void getPresenterConfig(GetConfig getConfig) {
        getDynamicConfig(getConfig);
    }

    /**
     * 获取动态配置
     */
    private static void getDynamicConfig(GetConfig getConfig) {
        synchronized (PresenterConfigHelper.class) {
            // A request always fills an empty slot, but replaces a pending one only if it is not a
            // location request: with location request A pending, channel request B takes the slot;
            // a location request C arriving while B is pending leaves B in place, though the query
            // below still sends C's gameId.
            if (mGetConfig == null) {
                mGetConfig = getConfig;
            } else if (getConfig != null && !getConfig.isLocationRequest) {
                mGetConfig = getConfig;
            }
        }
        mDynamicConfigManager.setRequestParam("client_type", WupHelper.getClientType());
        mDynamicConfigManager.setRequestParam("client_ver", WupHelper.getVersion());
        mDynamicConfigManager.setRequestParam("client_channel", "official");
        // getConfig must be non-null here because its gameId is read.
        mDynamicConfigManager.setRequestParam("game_id", String.valueOf(getConfig.gameId));
        mDynamicConfigManager.setRequestParam("use_id", String.valueOf(LoginApi.getUid()));
        mDynamicConfigManager.setRequestParam("device", Build.MODEL.toLowerCase());
        mDynamicConfigManager.setRequestParam("brand", Build.BRAND.toLowerCase());
        mDynamicConfigManager.setRequestParam("client_ua", "hyassit");
        mDynamicConfigManager.setRequestParam("RatesConfig", "1");
        mDynamicConfigManager.setRequestParam("app_version_code",
                String.valueOf(ArkValue.versionCode()));
        mDynamicConfigManager.setRequestParam("client_mid",HuyaStatisAgent.getInstance().getHuyaStatisApi().getMid());

        // cpu_type is set only when the CPU name is non-empty.
        if(!TextUtils.isEmpty(MachineUtils.getCpuName())){
            mDynamicConfigManager.setRequestParam("cpu_type",MachineUtils.getCpuName());
            L.info(TAG,"cpu_type:" + MachineUtils.getCpuName());
        }

        // The listener and executor are set again on every query, before the query starts.
        mDynamicConfigManager.registerListener(dataConfigListener);
        mDynamicConfigManager.setListenerExecutor(ThreadPoolUtil.getSingleExecutor());
        mDynamicConfigManager.queryDynamicConfig();
    }


    /**
     * 解析配置
     */
    public static void parsePresenterConfig(Map<String, String> config, long gameId, boolean isChangeChannel) {
        L.info(TAG, "parsePresenterConfig");
        try {
            //初始化sre的动态配置
            BeautySreProxy.getInstance().setBeautySreProxy(new ISREConfig() {
                @Override
                public String getSREString(String key, String defaultValue) {
                    L.info("ckhh","getSREString key:"+key);
                    String configStr = config.get(key);
                    if (TextUtils.isEmpty(configStr)) {
                        return defaultValue;
                    }
                    L.info("ckhh","getSREString key:"+key+"，configStr:"+configStr);
                    return configStr;
                }

                @Override
                public boolean getSREBoolean(String key,boolean defaultValue) {
                    String configStr = config.get(key);
                    if (TextUtils.isEmpty(configStr)) {
                        return defaultValue;
                    }
                    L.info("ckhh","getSREBoolean key:"+key+"，configStr:"+configStr);
                    return Boolean.parseBoolean(configStr);
                }

                @Override
                public boolean containKey(String key) {
                    return config.containsKey(key);
                }
            });
            // Upgrade-map success is signalled on every request that is not a channel change, but
            // on a channel change only when filterUpgradeMap already holds a value.
            if (!isChangeChannel || !TextUtils.isEmpty(LiveBeautyProperties.filterUpgradeMap.get())) {
                BeautyFilterManager.getInstance().requestUpgradeMapSuccess();
            }
            NS.get(NSUserInfoApi.class).updateDynamicConfig(config);
            DynamicConfigProperty.i().onGetDynamicConfig(config,gameId,isChangeChannel);
        } catch (Exception e) {
            BaseApi.crashIfDebug(e, "onConfigGet fail");
        }
    }

}
