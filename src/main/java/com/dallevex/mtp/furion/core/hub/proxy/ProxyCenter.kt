/*
 * Caches one proxy per wrapper class, and for each proxy records the arguments first seen for each
 * invoked method.
 */
package com.dallevex.mtp.furion.core.hub.proxy

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

import java.lang.reflect.Method
import java.util.HashMap

internal object ProxyCenter {
    /**
     * Keyed by wrapper class; caching again for the same class replaces the stored proxy.
     */
    private val mProxyStorage = HashMap<Class<*>, Any>()
    private val mInvokeStorage = HashMap<Any, HashMap<Method, Array<out Any>?>>()

    fun getProxy(iSDKWrapper: Class<out ISDKWrapper>) = mProxyStorage[iSDKWrapper]

    fun cacheProxy(iSDKWrapper: Class<*>, proxy: Any): Any {
        synchronized(mProxyStorage) {
            mProxyStorage[iSDKWrapper] = proxy
        }
        return proxy
    }

    fun cacheInvoke(proxy: Any, invoker: Pair<Method, Array<out Any>?>) {
        mInvokeStorage[proxy].apply {
            // When no map exists yet, it is created under the outer lock and looked up again, so
            // concurrent callers share one map.
            this ?: synchronized(mInvokeStorage) {
                val map = mInvokeStorage[proxy] ?: HashMap<Method, Array<out Any>?>().let {
                    mInvokeStorage[proxy] = it
                    it
                }
                synchronized(map) {
                    if (!map.containsKey(invoker.first)) map[invoker.first] = invoker.second
                }
                // Leaves cacheInvoke so the map is not written a second time below.
                return
            }
            // The first arguments win: a method already present keeps its earlier array, even if
            // that array is null.
            if (!containsKey(invoker.first)) {
                synchronized(this) {
                    this[invoker.first] = invoker.second
                }
            }
        }
    }

}
