/*
 * Contract of a remote settings manager. The caller sets identity, request parameters, polling,
 * network monitoring and the callback executor, registers listeners, then queries. getInt reads
 * one setting with a fallback.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.concurrent.Executor;

public interface IDynamicConfigManager {

    void init(InitCallback callback);

    void setRequestParam(String key, String value);

    void setPollEnable(boolean enable);

    void setCloseNetWorkMonitor(boolean close);

    void setListenerExecutor(Executor executor);

    void registerListener(IDataConfigListener listener);

    void queryDynamicConfig();

    int getInt(String key, int defValue);
}
