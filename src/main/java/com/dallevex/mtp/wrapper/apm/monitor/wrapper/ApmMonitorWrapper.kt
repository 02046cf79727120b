/*
 * Service that initializes the monitoring SDK. Constructing it creates an ApmMonitorModule, which
 * subscribes to timing events. In init(), a session token is taken from the login service only if
 * that service has finished initializing and reports a login; otherwise the token is empty.
 * Endpoints are chosen by Warehouse.oversea, and the same flag sets encryption. A user info
 * provider supplies uid, guid, token and user agent to the SDK.
 */
package com.dallevex.mtp.wrapper.apm.monitor.wrapper

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.MonitorSDK.MonitorConfig
import com.duowan.monitor.core.UserInfoProvider
import com.duowan.monitor.jce.UserId
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.ApmSetupDone
import com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper
import com.dallevex.oak.componentkit.service.AbsXService

class ApmMonitorWrapper : AbsXService(), IApmMonitorWrapper {


    init {
        ApmMonitorModule()
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return ApmSetupDone()
    }

    override fun init() {
        initMonitor(Warehouse.oversea)
    }

    override fun initProcessCluster(): MutableList<String> {
        return ArrayList()
    }

    private fun initMonitor(isEncrypted: Boolean) {

        //默认NO_LOGIN
        var sToken:String = ""

        // The token is read once here and captured by the provider, so a login after init() does
        // not change it, while uid, guid and ua are read from Warehouse on every call.
        if(Furion.isSDKInitDone(IUDBWrapper::class.java)){
            val service = Furion.getSDKService(IUDBWrapper::class.java)
            if(service != null){
                sToken = if(service.isLogin()){
                    service.getLoginToken()
                }else{
                    ""
                }
            }
        }

        val config: MonitorConfig
        val provider = object : UserInfoProvider {
            override fun getUserId(): UserId {
                return UserId(Warehouse.uid, Warehouse.guid, sToken, Warehouse.ua)
            }
        }
        if ( Warehouse.oversea) {
            config = MonitorConfig(Kernel.application, Warehouse.bId, "https://configapi.oversea.example/", "https://statwup.oversea.example", provider)
        }else{
            config = MonitorConfig(Kernel.application, Warehouse.bId, "https://configapi.domestic.example", "https://statwup.domestic.example", provider)
        }
        // init() passes Warehouse.oversea, so encryption is on exactly when the oversea endpoints
        // are used.
        config.isEncrypted = isEncrypted
        MonitorSDK.init(config)
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
