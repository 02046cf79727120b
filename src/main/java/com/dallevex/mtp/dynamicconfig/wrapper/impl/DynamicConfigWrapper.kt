/*
 * Furion wrapper around the default DynamicConfigManager. Its init only switches polling off. Both
 * getters fetch a fresh copy of the manager's config or experiment map on each call. It starts on
 * the main thread in every process and afterwards posts a DynamicConfigInitDone.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.impl

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.dynamicconfig.wrapper.api.DynamicConfigInitDone
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.oak.componentkit.service.AbsXService

class DynamicConfigWrapper : AbsXService(), IDynamicConfigWrapper {

    override fun init() {
        DynamicConfigManager.getInstance().setPollEnable(false)
    }

    override fun getDynamicConfig(): Map<String, String>? = DynamicConfigManager.getInstance().config

    override fun getExperimentConfig(): Map<String, String>? = DynamicConfigManager.getInstance().experiment

    override fun getInitDoneMsg(): INecessaryMessage = DynamicConfigInitDone()

    override fun initProcessCluster(): List<String> = emptyList()

    override fun initInMainThread(): Boolean = true
}
