/*
 * Boots the service framework and Furion for the app in a fixed order: ServiceCenter is wired to
 * MTPApi logging, environment flags and debug crashing, then Furion.install reads the wrapper
 * list, then Warehouse gets its test flag, optional proxy entries and appId. Furion.init with the
 * built Parameters runs last and only outside the channel process. A caller-supplied customAction
 * can adjust Warehouse between the test flag and the appId choice.
 */
package com.dallevex.mtp.furion

import android.app.Application
import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.cache.ns
import com.dallevex.mtp.furion.core.tools.StorageUtils
import com.dallevex.oak.componentkit.service.AbsServiceRegister
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback
import com.dallevex.oak.componentkit.service.IEnv
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.io.File

open class FurionBaseApplication {
    companion object {

        /**
         * isTestEnv is three-valued (-1 keeps the Warehouse default, 1 means test, any other value
         * means production); getProxyInfo and customAction may be null.
         */
        fun init(application: Application, isChannelProcess: Boolean, isTestEnv: Int, getProxyInfo: (() -> HashMap<String, String>)?, customAction: ((Warehouse) -> Boolean)? = null) {

            // The IEnv answers are delegated to MTPApi, so debug and snapshot state follow its
            // ENVVAR at each call.
            ServiceCenter.instance().init(MTPApi.LOGGER, object : IEnv {
                override fun isDebug(): Boolean {
                    return MTPApi.ENVVAR.isDebuggable()
                }

                override fun isSnapshot(): Boolean {
                    return MTPApi.ENVVAR.isSnapshot
                }

                override fun crashIfDebug(format: String, vararg args: Any) {
                    MTPApi.DEBUGGER.crashIfDebug(format, *args)
                }

                override fun crashIfDebug(cause: Throwable, format: String, vararg args: Any) {
                    MTPApi.DEBUGGER.crashIfDebug(cause, format, *args)
                }
            }
                    , object : IAbsXServiceCallback {
                override fun onServiceStop(instance: Any) {
                    MTPApi.LOGGER.debug("IAbsXServiceCallback onServiceStop----$instance")
                }

                override fun dispatchEvent(instance: Any, event: Any) {
                    MTPApi.LOGGER.debug("IAbsXServiceCallback dispatchEvent----$instance")
                }

                override fun onServiceStart(instance: Any) {
                    MTPApi.LOGGER.debug("IAbsXServiceCallback onServiceStart----$instance")
                }
            })
            // Both maps are empty, so this register adds no named or mock services.
            ServiceCenter.registerServices(object : AbsServiceRegister() {
                override fun getServicesMap(): Map<String, String> {
                    return HashMap()
                }

                override fun getMockServiceMap(): Map<String, String> {
                    return HashMap()
                }
            })
            // Install must come before Furion.init at the end, because it collects the wrapper
            // classes that the later init starts.
            Furion.install(application)

            //当isTestEnv不等于-1时，则以此值作为当前环境的值
            if (isTestEnv != -1) {
                // Example: passing 0 or 2 sets testEnv to false, passing 1 sets it true.
                Warehouse.testEnv = isTestEnv == 1
            }

            if (!isChannelProcess) {
                // Runs after the test flag is set and before it is read below, so the action can
                // still change testEnv; its Boolean result is ignored.
                customAction?.invoke(Warehouse)
            }

            if (Warehouse.testEnv) {
                //开启代理
                if (null != getProxyInfo) {
                    // Proxy entries from the supplier are merged into nsMap only in the test
                    // environment, and are skipped when no supplier is given.
                    Warehouse.nsMap.putAll(getProxyInfo())
                    Log.i("FurionBaseApplication", "proxy:" + Warehouse.ns())
                }

                Warehouse.appId = "adr_magics-audi_test"
            } else {
                Warehouse.appId = "adr_magics-audi"
            }

            // The parameters are built in every process, but only the non-channel process hands
            // them to Furion.init.
            val parameters = Parameters()
            //物理核Mtp
            parameters.physicalCore = true
            parameters.appSrc = "magics&CN&2052"
            //Furion基础库Log路径
            parameters.logDir = File(StorageUtils.getCacheDir(application), "logs").path

            if (!isChannelProcess) {
                Furion.init(parameters)
            }
        }
    }
}
