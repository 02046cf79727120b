/*
 * Starts the mini-app SDK as a framework service. init() fetches the OAKMiniAppConfig from
 * MiniAppConfiguration and passes it with the application to OAKMiniAppSDK.setup. That config has
 * to be stored in MiniAppConfiguration before init runs.
 */
package com.dallevex.mtp.wrapper.miniapp.imp

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.wrapper.miniapp.api.IMiniAppSDKWrapper
import com.dallevex.mtp.wrapper.miniapp.api.MiniAppSetupDone
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.miniapp.OAKMiniAppConfig
import com.dallevex.oak.miniapp.OAKMiniAppSDK

class MiniAppSDKWrapper : AbsXService(), IMiniAppSDKWrapper {

    override fun getInitDoneMsg(): INecessaryMessage {
        return MiniAppSetupDone()
    }

    override fun init() {
        // No fallback provider is given, so a missing config makes the lookup return null and this
        // cast throw.
        val reactConfig = MiniAppConfiguration.getNamedObject(
                "mtp.wrapper.mini_app.config",
        OAKMiniAppConfig::class.java
        ) as OAKMiniAppConfig
        OAKMiniAppSDK.setup(Kernel.getApplication(), reactConfig)
    }


    override fun initProcessCluster(): List<String> {
        return emptyList()
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
