/*
 * Starts the React Native SDK as a framework service. init() reads the OAKReactConfig stored in
 * HyRNConfiguration, sets up OAKReactSDK with the application, then turns on the console log
 * interceptor. That config must be registered in HyRNConfiguration before init runs.
 */
package com.dallevex.mtp.wrapper.hyrn.imp

import com.facebook.react.devsupport.ReactConsoleLogInterceptor
import com.dallevex.hybrid.react.oak.OAKReactConfig
import com.dallevex.hybrid.react.oak.OAKReactSDK
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.wrapper.hyrn.api.HyRNSetupDone
import com.dallevex.mtp.wrapper.hyrn.api.IHyRNWrapper
import com.dallevex.oak.componentkit.service.AbsXService

class HyRNWrapper : AbsXService(), IHyRNWrapper {

    override fun getInitDoneMsg(): INecessaryMessage {
        return HyRNSetupDone()
    }

    override fun init() {
        // No provide lambda is passed, so if no config is stored, the lookup returns null and this
        // cast throws.
        val reactConfig = HyRNConfiguration.getNamedObject(
            "mtp.wrapper.hyrn.config",
            OAKReactConfig::class.java
        ) as OAKReactConfig
        OAKReactSDK.setup(Kernel.getApplication(), reactConfig)
        ReactConsoleLogInterceptor.setEnable(true)
    }


    override fun initProcessCluster(): List<String> {
        return emptyList()
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    override fun needJoin(): Boolean {
        return false
    }

}
