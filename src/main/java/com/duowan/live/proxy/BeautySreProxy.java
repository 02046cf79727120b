/*
 * Process-wide singleton holding one ISREConfig. BeautyConfigManager setup reads it through
 * LiveBeautyControl.fetchLiveBeauty.
 */
package com.duowan.live.proxy;

import com.duowan.live.api.ISREConfig;

public class BeautySreProxy {

    /**
     * Null until setBeautySreProxy runs; each call overwrites the previous value.
     */
    private ISREConfig iSREConfig;

    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class.
     */
    private static final class BeautySreProxyHolder {
        static BeautySreProxy sInstance = new BeautySreProxy();
    }

    public static BeautySreProxy getInstance() {
        return BeautySreProxyHolder.sInstance;
    }

    public void setBeautySreProxy(ISREConfig isreConfig) {
        iSREConfig = isreConfig;
    }

    public ISREConfig getBeautySreProxy() {
        return iSREConfig;
    }

}
