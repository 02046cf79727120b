/*
 * Sets up crash and ANR reporting from the settings in CrashCfgMgr, then attaches the user id.
 * init passes server hosts and branch, then the optional system-exit config and the encryption
 * config, before calling CrashReport.init and starting ANR detection. The uid comes from
 * Warehouse.dependencyUid: it is set at once if already valid, or later through a bound observer.
 * The other overrides report an init-done message, an empty process list and a main-thread
 * requirement.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.util.Log

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.crash.wrapper.api.CrashInitDone
import com.dallevex.mtp.crash.wrapper.api.ICrashWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.dallevex.oak.componentkit.service.AbsXService
import com.yy.sdk.crashreport.CrashCfg
import com.yy.sdk.crashreport.CrashHandler
import com.yy.sdk.crashreport.CrashReport
import com.yy.sdk.crashreport.ServerCfg
import com.yy.sdk.crashreport.systemexit.SystemExitCfg

/**
 * 崩溃采集包装类
 */
open class CrashWrapper: AbsXService(), ICrashWrapper {
    override fun init() {
        val context = MTPApi.CONTEXT.application
        val cfg = ServerCfg()
                .setCrashHost(CrashCfgMgr.getCrashHost(context))
                .setAnrHost(CrashCfgMgr.getAnrHost(context))
                .setDauHost(CrashCfgMgr.getDauHost(context))
                .setTestEnv(false)
        CrashReport.setServerHost(cfg)
        CrashReport.setBranch(CrashCfgMgr.getBranch(context))
        // Runs when either flag is on. With both left unsaved, the flags are false and true, so
        // the block runs with the switch off and log upload on.
        if (CrashCfgMgr.getSystemExitOn(context) || CrashCfgMgr.geteSystemExitLogUploadOn(context)) {
            val cfg = SystemExitCfg()
            cfg.setSwitchOn(CrashCfgMgr.getSystemExitOn(context))
            cfg.setLogUploadOn(CrashCfgMgr.geteSystemExitLogUploadOn(context))
            CrashReport.buildSystemExitCfg(cfg)
        }
        // Encryption is configured here, before CrashReport.init below.
        CrashReport.build(CrashCfg()
                .setEncryptOn(CrashCfgMgr.geteEncrpytOn(context)))
        CrashReport.init(Kernel.application, Warehouse.appId, Warehouse.app_market)
        CrashReport.startANRDetecting(Kernel.application)
        val baseLong = Warehouse.dependencyUid
        // Wait for a valid uid when none is available yet
        if (baseLong.get() != null && baseLong.get() != 0L) {
            updateUid(baseLong.get()!!)
        } else {
            baseLong.bind(object : DependencyProperty.Observer<Long> {
                override fun onPropChange(t: Long?) {
                    // Ignores null and 0, the same values treated as missing before binding.
                    if(t!=null&&t!=0L) {
                        Log.e(Kernel.TAG, "CrashWrapper-------->update uid");
                        updateUid(t)
                    }
                }
            })
        }
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return CrashInitDone()
    }

    override fun initProcessCluster(): List<String> {
        // Always returns an empty list.
        return ArrayList()
    }
    override fun testCrash(){
        // Delegates to CrashHandler's native test crash.
        CrashHandler.testNativeIllegalCopyCrash();
    }
    private fun updateUid(uid: Long) {
        CrashReport.setUid(uid)
    }


    override fun initInMainThread(): Boolean {
        // Requests that init run on the main thread.
        return true
    }
}
