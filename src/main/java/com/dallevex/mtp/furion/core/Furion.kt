/*
 * Exposes Furion's static entry points, each forwarding to Kernel: install gathers the wrapper
 * classes, and init starts them with Parameters. The other calls declare dependencies between
 * wrappers, query or await their init, and defer a wrapper until a matching delay message arrives.
 * getSDKService returns the real wrapper once its init is done; before that it returns a cached
 * dynamic proxy handled by SafeHandler. Callers therefore always get an object implementing the
 * requested interface, even before initialisation has finished.
 */
package com.dallevex.mtp.furion.core

import android.app.Application
import android.content.pm.PackageManager
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.hub.proxy.ProxyCenter
import com.dallevex.mtp.furion.core.hub.proxy.SafeHandler
import com.dallevex.mtp.furion.core.message.IDelayMessage
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furion.core.wrapper.callback.ISDKInitDoneCallback
import java.io.InputStream
import java.lang.reflect.Proxy

class Furion {
    companion object {

        /**
         * Furion初始化
         */
        @JvmStatic
        fun install(application: Application) {
            install(application, null)
        }

        /**
         * Furion初始化
         * @param orderConfig 定制化接入顺序
         */
        @JvmStatic
        fun install(application: Application, orderConfig: InputStream?) {

            // The list is ordered: the root wrapper named by Kernel.IRootSDKWrapper is always
            // first, then the meta-data wrappers in their listed order.
            val iRootSDKWrapperClass = ArrayList<Class<out ISDKWrapper>>()
            val rootWrapperClazz = Class.forName(Kernel.IRootSDKWrapper) as Class<out ISDKWrapper>
            iRootSDKWrapperClass.add(rootWrapperClazz)

            val bundle = application.packageManager
                    .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                    .metaData
            // A missing sdkwrappers key becomes an empty string, leaving only the root wrapper in
            // the list.
            val sdkwrappers = bundle.getString("sdkwrappers") ?: ""
            if (sdkwrappers.isNotBlank()) {
                //meta-data中以逗号分隔的SDKWrapper类名
                iRootSDKWrapperClass.addAll(sdkwrappers.split(",").map { Class.forName(it.trim()) as Class<out ISDKWrapper> })
            } else {
                iRootSDKWrapperClass.addAll(arrayListOf())
            }
            // Kernel receives the application, the optional order stream and the collected
            // classes.
            Kernel.preSet(application, orderConfig, iRootSDKWrapperClass)
        }

        @JvmStatic
        fun init(parameters: Parameters) {
            Kernel.init(parameters)
        }

        /**
         * SDK有依赖关系配置
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun configure(
                childSDKWrapperClass: Class<out ISDKWrapper>,
                parentSDKWrapperClass: List<Class<out ISDKWrapper>>) {
            // Declares that the child wrapper depends on each listed parent wrapper.
            Kernel.configureDependency(childSDKWrapperClass, parentSDKWrapperClass)
        }

        @JvmStatic
        fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean {
            return Kernel.isSDKInitDone(iSDKWrapper)
        }

        /**
         * 获取对应SDKWrapper实例
         */
        @JvmStatic
        fun <T : ISDKWrapper> getSDKService(iSDKWrapperClass: Class<T>): T {
            // An object obtained from the proxy branch stays a proxy after init completes, so a
            // caller gets the real wrapper only by calling again.
            return if (Kernel.isSDKInitDone(iSDKWrapperClass)) {
                Kernel.getSDKWrapper(iSDKWrapperClass)
            } else {
                (ProxyCenter.getProxy(iSDKWrapperClass)
                        ?: ProxyCenter.cacheProxy(iSDKWrapperClass,
                                Proxy.newProxyInstance(
                                        SafeHandler::class.java.classLoader,
                                        arrayOf(iSDKWrapperClass),
                                        SafeHandler(iSDKWrapperClass)))
                        ) as T
            }
        }

        /**
         * 增加对应SDKWrapper初始化完成后监听
         */
        @JvmStatic
        fun bindSDKService(iSDKWrapperClass: Class<out ISDKWrapper>, initCallback: ISDKInitDoneCallback) {
            // The callback is registered with Kernel for this wrapper class and removed again
            // through unBindSDKService.
            Kernel.cacheInitDoneCallback(iSDKWrapperClass, initCallback)
        }

        /**
         * 移除对应SDKWrapper初始化完成后监听
         */
        @JvmStatic
        fun unBindSDKService(iSDKWrapperClass: Class<out ISDKWrapper>, initCallback: ISDKInitDoneCallback) {
            Kernel.deleteInitDoneCallback(iSDKWrapperClass, initCallback)
        }

        /**
         * 将对应SDKWrapper初始化设置为延迟模式
         */
        @JvmStatic
        fun railingSDKService(iSDKWrapperClass: Class<out ISDKWrapper>, iEventClass: Class<out IDelayMessage>) {
            // The wrapper's init waits for a message of iEventClass, which awakenSDKService
            // delivers.
            Kernel.delaySDKInit(iSDKWrapperClass, iEventClass)
        }

        /**
         * 唤醒对应Event对应SDKWrapper延迟启动
         */
        @JvmStatic
        fun awakenSDKService(iEvent: IDelayMessage) {
            Kernel.awakenSDKInit(iEvent)
        }
    }
}
