/*
 * Keeps a registry of managers keyed by app key, each holding request parameters, a config map and
 * an experiment map. The setters store values for later queries. queryDynamicConfig snapshots both
 * maps once and delivers that same snapshot to every listener. getInt reads one config entry and
 * falls back to a default. The maps are concurrent and the listeners sit in a copy-on-write list,
 * so they can be read while other threads change them.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Remote settings, one manager per app key. The remote config service is not rebuilt here (it has
 * no stand-in): a query answers every listener with the settings the manager holds, none so far,
 * on the listener executor if one is given, else on the caller's thread; callers then keep their
 * defaults.
 */
public class DynamicConfigManager implements IDynamicConfigManager {

    private static final String DEFAULT_KEY = "default";
    /**
     * A plain HashMap, so every access to it goes through the synchronized getInstance.
     */
    private static final Map<String, DynamicConfigManager> sManagers = new HashMap<>();

    private final Map<String, String> mRequestParams = new ConcurrentHashMap<>();
    private final Map<String, String> mConfig = new ConcurrentHashMap<>();
    private final Map<String, String> mExperiment = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<IDataConfigListener> mListeners = new CopyOnWriteArrayList<>();
    private InitCallback mInitCallback;
    private Executor mListenerExecutor;
    private boolean mPollEnable = true;
    private boolean mCloseNetWorkMonitor;

    public static DynamicConfigManager getInstance() {
        return getInstance(DEFAULT_KEY);
    }

    /**
     * Synchronized on the class, so two threads asking for an unseen key at once still get the
     * same manager.
     */
    public static synchronized DynamicConfigManager getInstance(String appKey) {
        DynamicConfigManager manager = sManagers.get(appKey);
        if (manager == null) {
            manager = new DynamicConfigManager();
            sManagers.put(appKey, manager);
        }
        return manager;
    }

    @Override
    public void init(InitCallback callback) {
        mInitCallback = callback;
    }

    @Override
    public void setRequestParam(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so a pair with either one null is
        // skipped quietly instead of throwing.
        if (key != null && value != null) {
            mRequestParams.put(key, value);
        }
    }

    @Override
    public void setPollEnable(boolean enable) {
        mPollEnable = enable;
    }

    @Override
    public void setCloseNetWorkMonitor(boolean close) {
        mCloseNetWorkMonitor = close;
    }

    @Override
    public void setListenerExecutor(Executor executor) {
        mListenerExecutor = executor;
    }

    @Override
    public void registerListener(IDataConfigListener listener) {
        // addIfAbsent compares with equals, so registering the same listener twice still gives it
        // one callback per query.
        mListeners.addIfAbsent(listener);
    }

    @Override
    public void queryDynamicConfig() {
        // The copies are taken before the loop. Every listener in one query therefore sees the
        // same entries even if the maps change meanwhile, and no listener can alter the manager's
        // maps through the map it is handed.
        final Map<String, String> config = new HashMap<>(mConfig);
        final Map<String, String> experiment = new HashMap<>(mExperiment);
        for (final IDataConfigListener listener : mListeners) {
            Runnable answer = () -> {
                listener.onParamsConfigResult(config, "");
                listener.onExperimentResult(experiment, "");
            };
            // The executor field is read once per listener. Without an executor the callbacks run
            // on the caller's thread, so a listener that throws ends the loop before the remaining
            // listeners are told.
            if (mListenerExecutor != null) {
                mListenerExecutor.execute(answer);
            } else {
                answer.run();
            }
        }
    }

    public Map<String, String> getConfig() {
        // Returns a copy, so changes made to it never reach the manager.
        return new HashMap<>(mConfig);
    }

    public Map<String, String> getExperiment() {
        return new HashMap<>(mExperiment);
    }

    @Override
    public int getInt(String key, int defValue) {
        String value = mConfig.get(key);
        if (value == null) {
            return defValue;
        }
        try {
            // The value is trimmed first, so " 42 " gives 42. Values such as "4.2", an empty
            // string or anything beyond int range throw NumberFormatException and yield defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
