/*
 * A lazy holder singleton that stores one ISREConfig for other code to read. The holder class is
 * initialised on the first getInstance call, and the getter returns null until setBeautySreProxy
 * is called.
 */
package com.dallevex.live.beauty.base.proxy;

import com.dallevex.live.beauty.base.api.ISREConfig;

public class BeautySreProxy {
    private ISREConfig iSREConfig;

    private static final class BeautySreProxyHolder {

        static BeautySreProxy sInstance = new BeautySreProxy();
    }

    public static BeautySreProxy getInstance() {
        return BeautySreProxyHolder.sInstance;
    }

    public void setBeautySreProxy(ISREConfig sREConfig) {
        iSREConfig = sREConfig;
    }

    public ISREConfig getBeautySreProxy() {
        return iSREConfig;
    }
}
