/*
 * Holds three process-wide feature switches (hide search entrance, anchor live, environment change
 * entrance) and fills them from the dynamic-config service. init turns polling off and registers a
 * listener whose parameter result goes through getConfigFromMap. It then posts a query after one
 * second and a direct read through getConfig after two seconds, and it queries again on every
 * login-state change. Each switch can be read from the string map or from the int getter, and both
 * paths end in a verify method that writes the field only when the value differs. Only the search
 * switch posts an event on change; callers read the other two through the is* getters.
 */
package com.dallevex.magics.homepage;

import android.os.Handler;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.Map;

public class DynamicConfigHelper {
    private static final String TAG = DynamicConfigHelper.class.getSimpleName();
    /**
     * These key strings serve both as map keys in listener results and as keys passed to getInt,
     * so both paths read the same entry.
     */
    private static final String KEY_HIDE_SEARCH_ENTRANCE = "hide_search_entrance";
    private static final String KEY_SHOULD_ENABLE_ANCHORLIVE = "should_enable_anchorlive";
    private static final String ENABLE_ENVIRONMENT_CHANGE_ENTRANCE = "enable_environment_change_entrance";
    /**
     * Passed as the fallback to getInt; a result equal to it is treated as "no value" and leaves
     * the current switch unchanged.
     */
    private static final int DEFAULT_VALUE = 888;

    /**
     * Search is hidden and anchor live is enabled until config says otherwise; the environment
     * change entrance starts false.
     */
    private boolean hideSearchEntrance = true;
    private boolean enableAnchorLive = true;
    private boolean enableEnvChangeEntrance;

    /**
     * Carries the new search value to event-bus subscribers; it is created only in
     * verifyHideSearchConfig, which supplies the outer instance this inner class needs.
     */
    public class HideSearchEntryConfigChangedEvent {
        public boolean hideSearchEntrance;
        HideSearchEntryConfigChangedEvent(boolean hideSearchEntrance) {
            this.hideSearchEntrance = hideSearchEntrance;
        }
    }

    public static DynamicConfigHelper getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * The JVM initializes sInstance once, when InstanceHolder is first touched by getInstance, so
     * the helper is built lazily and only once.
     */
    private static class InstanceHolder {
        private static DynamicConfigHelper sInstance = new DynamicConfigHelper();
    }

    public void init() {
        // With polling off, fresh values arrive only through the explicit queryDynamicConfig calls
        // below.
        DynamicConfigManager.getInstance().setPollEnable(false); // 关闭轮询
        /** 监听动态配置 */
        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onParamsConfigResult(Map<String, String> map, String s) {
                KLog.info(TAG, "config:" + map);
                // Only parameter results update the switches; experiment results and request
                // errors are ignored, so a failed request keeps the previous values.
                getConfigFromMap(map);
            }

            @Override
            public void onExperimentResult(Map<String, String> map, String s) {

            }

            @Override
            public void onDynamicConfigRequestError(String s, String s1) {

            }
        });
        // The no-argument Handler uses the calling thread's Looper, so init must run on a thread
        // that has one.
        Handler handler = new Handler();
        handler.postDelayed(() -> DynamicConfigManager.getInstance().queryDynamicConfig(), 1000); // 延迟一秒查询
        // The one-second gap lets the query above run first, and the read then picks up whatever
        // getInt holds at two seconds, even if the listener has not fired.
        handler.postDelayed(this::getConfig, 2000);
        // observeForever keeps this observer for the life of the process, and LiveData delivers
        // its current value on registration, so a query also fires at once if a login state is
        // already set.
        ServiceCenter.getService(ILoginModule.class).getLoginState()
                .observeForever(loginState -> DynamicConfigManager.getInstance().queryDynamicConfig());
    }

    /**
     * Each reader acts only when its key is present, so a partial map changes only the switches it
     * names.
     */
    void getConfigFromMap(Map<String, String> configMap) {
        getHideSearchEntryConfigFromMap(configMap);
        getAnchorLiveConfigFromMap(configMap);
        getEnvChangeConfigFromMap(configMap);
    }

    void getConfig() {
        getHideSearchEntryConfig();
        getAnchorLiveConfig();
        getEnvChangeConfig();

    }

    private void getHideSearchEntryConfigFromMap(Map<String, String> configMap) {
        KLog.info(TAG, "map.get('hide_search_entrance'): " + configMap.get(KEY_HIDE_SEARCH_ENTRANCE));
        if (configMap.get(KEY_HIDE_SEARCH_ENTRANCE) != null) {
            // Any value other than "0" hides search: "1" or "2" gives true, "0" gives false, and
            // an absent key changes nothing.
            verifyHideSearchConfig(!"0".equals(configMap.get(KEY_HIDE_SEARCH_ENTRANCE)));
        }
    }

    private void getHideSearchEntryConfig() {
        int hideSearch = DynamicConfigManager.getInstance().getInt(KEY_HIDE_SEARCH_ENTRANCE, DEFAULT_VALUE);
        KLog.info(TAG, "hide_search_entrance: " + hideSearch);
        if (hideSearch != DEFAULT_VALUE) {
            // Same rule as the map path: 0 shows search and any other int hides it.
            verifyHideSearchConfig(hideSearch != 0);
        }
    }

    private void getAnchorLiveConfigFromMap(Map<String, String> configMap) {
        KLog.info(TAG, "map.get('should_enable_anchorlive'): " + configMap.get(KEY_SHOULD_ENABLE_ANCHORLIVE));
        if (configMap.get(KEY_SHOULD_ENABLE_ANCHORLIVE) != null) {
            // Unlike the search rule, only "1" enables anchor live; "0" or "2" both give false.
            verifyAnchorLiveConfig("1".equals(configMap.get(KEY_SHOULD_ENABLE_ANCHORLIVE)));
        }
    }

    private void getAnchorLiveConfig() {
        int anchorLive = DynamicConfigManager.getInstance().getInt(KEY_SHOULD_ENABLE_ANCHORLIVE, DEFAULT_VALUE);
        KLog.info(TAG, "should_enable_anchorlive: " + anchorLive);
        if (anchorLive != DEFAULT_VALUE) {
            // Only 1 enables it; 0 or 5 give false, and 888 is indistinguishable from a missing
            // key.
            verifyAnchorLiveConfig(anchorLive == 1);
        }
    }

    private void getEnvChangeConfigFromMap(Map<String, String> configMap) {
        KLog.info(TAG, "map.get('enable_environment_change_entrance'): " + configMap.get(ENABLE_ENVIRONMENT_CHANGE_ENTRANCE));
        if (configMap.get(ENABLE_ENVIRONMENT_CHANGE_ENTRANCE) != null) {
            // Uses the same "1 only" rule as anchor live.
            verifyEnvChangeConfig("1".equals(configMap.get(ENABLE_ENVIRONMENT_CHANGE_ENTRANCE)));
        }
    }

    private void getEnvChangeConfig() {
        int envChange = DynamicConfigManager.getInstance().getInt(ENABLE_ENVIRONMENT_CHANGE_ENTRANCE, DEFAULT_VALUE);
        KLog.info(TAG, "enable_environment_change_entrance: " + envChange);
        if (envChange != DEFAULT_VALUE) {
            verifyEnvChangeConfig(envChange == 1);
        }
    }

    /**
     * The event is posted only on a real transition, so repeated identical configs from the query,
     * the delayed read and login changes produce no duplicate events.
     */
    private void verifyHideSearchConfig(boolean newValue) {
        if (newValue != hideSearchEntrance) {
            hideSearchEntrance = newValue;
            EventBusManager.post(new HideSearchEntryConfigChangedEvent(hideSearchEntrance));
        }
    }

    /**
     * No event is posted here, so code that needs the current anchor-live value must read
     * isAnchorLiveEnabled.
     */
    private void verifyAnchorLiveConfig(boolean newValue) {
        if (newValue != enableAnchorLive) {
            enableAnchorLive = newValue;
        }
    }

    private void verifyEnvChangeConfig(boolean newValue) {
        if (newValue != enableEnvChangeEntrance) {
            enableEnvChangeEntrance = newValue;
        }
    }

    /**
     * The getters return the last applied value, or the field defaults above if no config has
     * arrived yet.
     */
    public boolean isHideSearchEntrance() {
        return hideSearchEntrance;
    }

    public boolean isAnchorLiveEnabled() {
        return enableAnchorLive;
    }

    public boolean isEnableEnvChangeEntrance() {
        return enableEnvChangeEntrance;
    }
}
