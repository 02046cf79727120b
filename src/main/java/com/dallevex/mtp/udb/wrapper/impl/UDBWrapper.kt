/*
 * Service that sets up the login SDK and exposes the login state. init() sets developer mode from
 * Warehouse.testEnv and reads HY_APPID from the manifest metadata. It then registers device info,
 * initializes LoginProxy, attaches mUDBModule as a handler, silences proxy logging and forwards
 * auth logs to MTPApi.LOGGER. The token, token type and isLogin getters read mUDBModule, so they
 * return its defaults until a login event has been handled. getTicket instead asks LoginProxy
 * directly each time.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.udb.wrapper.api.UDBInitDone
import com.dallevex.oak.componentkit.service.AbsXService
import com.huyaudbunify.HuyaAuth
import com.huyaudbunify.bean.ResGetTicket
import com.huyaudbunify.inter.IHuyaAuthLogCallback
import com.hy.HyDeviceProxy
import com.hysdkproxy.LoginProxy

open class UDBWrapper : AbsXService(),IUDBWrapper {

    /**
     * Bound to the main looper, so login events are handled on the main thread.
     */
    private val mUDBModule = UDBModule(Looper.getMainLooper())

    override fun init() {

        LoginProxy.getInstance().setDeveloper(Warehouse.testEnv)
        val applicationInfo = Kernel.application.getPackageManager().getApplicationInfo(Kernel.application.getPackageName(), PackageManager.GET_META_DATA)
        // If the metadata bundle or the key is missing, the app id becomes an empty string.
        val sAppId = applicationInfo.metaData?.getString("HY_APPID") ?: ""
        Log.e("UDBWrapper","udb HY_APPID is $sAppId")
        HyDeviceProxy.instance().setAppInfoId(sAppId,Warehouse.guid,Warehouse.androidId)


        LoginProxy.getInstance().init(Kernel.application, "")
        // Registering mUDBModule is what lets login events update the values returned by
        // getLoginToken, getLoginTokenType and isLogin.
        LoginProxy.getInstance().addHandler(mUDBModule)
        LoginProxy.getInstance().setForbidLog(true)

       HuyaAuth.getInstance().setLogCallBack(object :IHuyaAuthLogCallback{
            override fun log(msg: String?) {
                MTPApi.LOGGER.debug("UDBWrapper","UDB_LOG: ${msg ?: ""}")
            }
        })
    }

    override fun getInitDoneMsg(): INecessaryMessage {

        return UDBInitDone()
    }


    override fun initInMainThread(): Boolean {
        return true
    }

    override fun initProcessCluster(): MutableList<String> {
        // The list holds only the package name, which Android uses as the name of the app's
        // default process.
        return mutableListOf(Kernel.application.packageName)
    }

    override fun getTicket(): ResGetTicket {
        return LoginProxy.getInstance().getDefaultToken()
    }

    override fun setUid(uid: Long) {
        // Only Warehouse.uid changes; the login state and token held by mUDBModule stay as they
        // were.
        Warehouse.uid = uid

    }

    override fun getLoginToken(): String {
        return mUDBModule.loginToken
    }

    override fun getLoginTokenType(): Int {
        return mUDBModule.loginTokenType
    }

    override fun isLogin(): Boolean {
        return mUDBModule.isLogin
    }
}
