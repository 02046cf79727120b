/*
 * Starts the KLog file logger as a service. init reads the file-name mode and maximum file size
 * stored by LoggerWrapperSetting, builds one KLogCfg that writes to Warehouse.logDir, and calls
 * KLog.init once. It then turns on system log output and registers its single KLogImpl with
 * MTPApi, the same object getKLog returns. The service asks for init on the main thread, gives an
 * empty list from initProcessCluster, and supplies LoggerInitDone as its done message.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper
import com.dallevex.mtp.logger.wrapper.api.LoggerInitDone
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.logwrapper.KLogCfg
import com.dallevex.mtp.logwrapper.KLogImpl
import com.dallevex.oak.componentkit.service.AbsXService

/**
 * <p>
 *     同Loggger相关的wrapper
 * </p>
 */

class LoggerWrapper : AbsXService(), ILoggerWrapper {


    /**
     * Created with the wrapper, so getKLog returns this same object both before and after init
     * hands it to MTPApi.
     */
    private val mLog = KLogImpl()

    override fun needJoin(): Boolean {
        // The explicit super<ILoggerWrapper> call picks the ILoggerWrapper default over anything
        // AbsXService supplies.
        return super<ILoggerWrapper>.needJoin()
    }

    override fun supportHandler(): Boolean {
        return super<ILoggerWrapper>.supportHandler()
    }

    override fun testUnInit1(param: String) {
        Log.e(Kernel.TAG, "it is invoke fun what ILoggerWrapper's testUnInit1-->$param")
    }

    override fun testUnInit() {
        Log.e(Kernel.TAG, "it is invoke fun what ILoggerWrapper's testUnInit")
    }


    override fun init() {
        Log.d("ozl", "logDir= " + Warehouse.logDir)
        // The !! is needed only because the getter is typed Long?. The getter returns 0 when no
        // size was stored.
        val longValue = LoggerWrapperSetting.getMaxFileSize(MTPApi.CONTEXT.application)!!
        // The mode is compared by string equality. An unknown stored string, or none at all (which
        // reads as FILENAME_MODE_DEFAULT), falls through to the last branch.
        if (LoggerWrapperSetting.FILENAME_MODE_NO_CUT == LoggerWrapperSetting.getFileNameMode(
                MTPApi.CONTEXT.application
            )
        ) {
            Log.d(Kernel.TAG, "log mode no cut")
            // Each mode has two configs that differ only in size. A stored 0 skips setMaxFileSize
            // and keeps KLogCfg's own limit, while for example 1048576 is passed on as is.
            if (0L == longValue) {
                KLog.init(
                    Kernel.application, KLogCfg()
                        .setLogPath(Warehouse.logDir)
                        .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate)
                )
            } else {
                KLog.init(
                    Kernel.application, KLogCfg()
                        .setLogPath(Warehouse.logDir)
                        .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate)
                        .setMaxFileSize(longValue)
                )
            }

        } else if (LoggerWrapperSetting.FILENAME_MODE_TIME == LoggerWrapperSetting.getFileNameMode(
                MTPApi.CONTEXT.application
            )
        ) {
            Log.d(Kernel.TAG, "log mode time")

            if (0L == longValue) {
                KLog.init(
                    Kernel.application,
                    KLogCfg().setLogPath(Warehouse.logDir)
                        .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime)
                )
            } else {
                KLog.init(
                    Kernel.application,
                    KLogCfg().setLogPath(Warehouse.logDir)
                        .setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime)
                        .setMaxFileSize(longValue)
                )
            }
        } else {
            // No file-name style is set here, so KLogCfg's default style applies.
            Log.d(Kernel.TAG, "log mode normal")

            if (0L == longValue) {
                KLog.init(
                    Kernel.application,
                    KLogCfg().setLogPath(Warehouse.logDir)
                )
            } else {
                KLog.init(
                    Kernel.application,
                    KLogCfg().setLogPath(Warehouse.logDir).setMaxFileSize(longValue)
                )
            }
        }

        // These two calls run after KLog.init in every branch, so system logging and the MTPApi
        // logger are set only once the file logger is configured.
        KLog.setSysLogEnabled(true)
        MTPApi.setLogger(mLog)
    }


    override fun getKLog(): KLogImpl {
        return mLog
    }


    override fun getInitDoneMsg(): INecessaryMessage {
        return LoggerInitDone()
    }

    override fun initProcessCluster(): MutableList<String> {
        return ArrayList()
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
