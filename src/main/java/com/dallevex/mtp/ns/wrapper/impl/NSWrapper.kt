/*
 * Starts the NS signal layer. init gathers the cache directory, dynamic and experiment config,
 * proxy settings and device fields from Warehouse, builds a HalConfigWrapper and passes it to
 * NSEasy.initNSSignal. A GUID listener copies each received gid into Warehouse.guid and
 * mDependencyGUID, which getGUID returns. init then binds to Warehouse.dependencyUid, so each uid
 * change sends fresh user info (uid, login flag, token) to NSUserInfoApi on the main thread. The
 * service asks for init on the main thread and lists only the application's package name as its
 * process.
 */
package com.dallevex.mtp.ns.wrapper.impl

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dallevex.hysignal.listener.HySignalGuidListener
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.cache.ns
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.tools.StorageUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSEasy
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper
import com.dallevex.mtp.ns.wrapper.api.INSWrapper
import com.dallevex.mtp.ns.wrapper.api.NsInitDone
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.dallevex.oak.componentkit.service.AbsXService
import java.io.File

class NSWrapper : AbsXService(), INSWrapper {
    //肯定不为空
    private val mDependencyGUID: DependencyProperty<String> = DependencyProperty("")

    override fun needJoin(): Boolean {
        return super<INSWrapper>.needJoin()
    }

    override fun supportHandler(): Boolean {
        return super<INSWrapper>.supportHandler()
    }

    override fun init() {
        val rootDir = File(StorageUtils.getCacheDir(Kernel.application), "HttpDnsCache")

        val data = Furion.getSDKService(IDynamicConfigWrapper::class.java)
            .getDynamicConfig()
        // toMutableMap copies the map, so the builder gets its own map. The value stays null when
        // no dynamic config exists.
        var dynamicConfig: Map<String, String>? = null
        if (data != null) {
            dynamicConfig = data.toMutableMap()
        }

        // Missing proxy fields fall back to off, an empty ip and port 0. A port string that is not
        // a number gives null from toIntOrNull, which becomes 0 at setEnableProxy.
        val ns_signal_proxy_enable = Warehouse.ns()["ns_signal_proxy_enable"] as String? ?: "false"

        val ns_signal_proxy_ip = Warehouse.ns()["ns_signal_proxy_ip"] as String? ?: ""

        val ns_signal_proxy_port =
            (Warehouse.ns()["ns_signal_port"] as String? ?: "0").toIntOrNull()

        var halConfig = HalConfigWrapper.Builder(
            Kernel.application.applicationContext
        )
            .setGuidListener(object : HySignalGuidListener {
                // Both stores are updated, so later reads of Warehouse.guid or getGUID see the new
                // gid rather than the one passed to setGuid.
                override fun onGuid(gid: String) {
                    Log.e(Kernel.TAG, "current gid is $gid")
                    Warehouse.guid = gid
                    mDependencyGUID.set(gid)
                }
            })
            .setUserInfo(userInfo())
            .setCacheDir(rootDir.absolutePath)
            .setAppSrc(Warehouse.appSrc)
            .setGuid(Warehouse.guid)
            .setUa(Warehouse.ua)
            .setImei(Warehouse.imei)
            .setDeviceId(Warehouse.deviceId)
            .setExperimentConfig(Furion.getSDKService(IDynamicConfigWrapper::class.java).getExperimentConfig())
            .setDynamicConfig(dynamicConfig)
            .setSimpleConfig(Warehouse.oversea, Warehouse.testEnv)
            .setEnableProxy(
                "true" == ns_signal_proxy_enable,
                ns_signal_proxy_ip,
                ns_signal_proxy_port ?: 0
            )
            .build()

        NSEasy.initNSSignal(halConfig, Warehouse.oversea, Warehouse.testEnv)
        // A sign-in after this start sets the uid before its handler keeps the token: the user is
        // handed on once that handler is done.
        Warehouse.dependencyUid.bind(object : DependencyProperty.Observer<Long> {
            override fun onPropChange(t: Long?) {
                // Posting defers the userInfo call to the main looper, so the login state and
                // token are read when the post runs, not when the observer fires.
                Handler(Looper.getMainLooper()).post {
                    NS.get(NSUserInfoApi::class.java).updateUserInfo(userInfo())
                }
            }
        })
    }

    private fun userInfo(): NSUserInfoApi.NSUserInfo {
        val userInfoBuilder = NSUserInfoApi.NSUserInfo.Builder()
        // The !! throws if dependencyUid holds null. init calls this while building the config, so
        // a uid must be present before init.
        userInfoBuilder.setUid(Warehouse.dependencyUid.get()!!)

        val isUserLogin = Furion.getSDKService(IUDBWrapper::class.java).isLogin()
        userInfoBuilder.setLogin(isUserLogin)
        if (isUserLogin) {
            userInfoBuilder.setToken(Furion.getSDKService(IUDBWrapper::class.java).getLoginToken())
            userInfoBuilder.setTokenType(Furion.getSDKService(IUDBWrapper::class.java).getLoginTokenType())
        } else {
            // A logged-out user sends no token and a fixed token type of 10.
            userInfoBuilder.setTokenType(10)
        }
        return userInfoBuilder.build()
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return NsInitDone()
    }

    override fun getGUID(): DependencyProperty<String> {
        return mDependencyGUID
    }

    override fun initProcessCluster(): MutableList<String> {
        var list = ArrayList<String>()
        // The list holds only the package name, which is the default name of the app's main
        // process.
        list.add(Kernel.application.packageName)
        return list
    }


    override fun initInMainThread(): Boolean {
        return true
    }
}
