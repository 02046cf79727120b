/*
 * Starts the statistics SDK as a framework service. init() picks a business name from the host
 * package name and the oversea flag, builds the SDK options from Warehouse values, then starts the
 * SDK. getInitDoneMsg() supplies an ApmSetupDone message, initInMainThread() returns true and
 * initProcessCluster() returns an empty list.
 */
package com.dallevex.mtp.wrapper.apm.statistics.wrapper

import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.ApmSetupDone
import com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.statistics.LiveStaticsicsSdk
import com.dallevex.statistics.core.StatisticsOption
import com.dallevex.statistics.core.StatisticsUidProvider

class ApmStatisticsWrapper : AbsXService(), IApmStatisticsWrapper {

    override fun getInitDoneMsg(): INecessaryMessage {
        return ApmSetupDone()
    }


    override fun init() {
       // Encryption follows the oversea flag, so only oversea builds send encrypted data.
       initStatistics(Warehouse.oversea)
    }

    override fun initProcessCluster(): MutableList<String> {
        return mutableListOf()
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    private fun initStatistics(isEncrypted: Boolean) {

        // business name reported to statistics, chosen by the host package
        val business: String
        // The package checks run before the oversea flag, so com.dallevex.yome and com.dallevex.kiwi keep
        // their own names even in oversea builds.
        if (Kernel.getApplication().getApplicationInfo().packageName == "com.dallevex.yome") {
            business = "yome"
        } else if (Kernel.getApplication().getApplicationInfo().packageName == "com.dallevex.kiwi") {
            business = "live"
        } else if (Warehouse.oversea) {
            business = "outlive"
        } else {
            business = "pas"
        }
        val option = StatisticsOption(Warehouse.appId, Warehouse.app_market,
                Warehouse.versionName, business)
        // Only oversea builds set an upload URL here; other builds leave it unset.
        if (Warehouse.oversea) {
            option.setUrl("https://log.example/m.gif")
        }
        option.setEncrypted(isEncrypted)
        // The uid provider is a lambda, so Warehouse.uid is read whenever the SDK calls it rather
        // than fixed at init time.
        LiveStaticsicsSdk.init(Kernel.getApplication(), option, StatisticsUidProvider { Warehouse.uid })
        LiveStaticsicsSdk.registerActivityLifecycleMonitor()
        LiveStaticsicsSdk.setSguid(Warehouse.guid)
    }
}
