/*
 * Listens for login result events on a looper-bound handler and caches the outcome. A qualifying
 * successful login event does four things: it stores the uid in Warehouse, fetches the default
 * token from LoginProxy, records the token and its type, and sets isLogin. UDBWrapper registers
 * this handler and serves its getters from these fields.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.os.Looper
import android.util.Log
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.huyaudbunify.core.AuthEvent
import com.huyaudbunify.core.LoginEvent
import com.huyaudbunify.handler.HYHandler
import com.huyaudbunify.handler.ProxyEventHandlerEx
import com.hysdkproxy.LoginProxy

class UDBModule constructor(looper: Looper) : HYHandler(looper) {

    private var TAG = "UDBModule"

    var isLogin = false

    var loginToken:String = ""

    /**
     * Stays 10 until a qualifying login event overwrites it.
     */
    var loginTokenType:Int= 10


    @HYHandler.MessageHandler(message = 110004)
    fun onAuthRes(et: LoginEvent.LoginResNGEvent) {

        // Only proxy events whose server result code is 4 are handled; every other event leaves
        // the state unchanged.
        if (et.uSrvResCode == 4 && et is ProxyEventHandlerEx.ProxyLoginResNGEvent) {

            if(et.event is AuthEvent.LoginEvent){
                // Without a uid nothing is stored, so isLogin and the token keep their previous
                // values.
                if(  et.event.uid != null){
                    Warehouse.uid = et.event.uid.toLong()
                    Log.d(TAG,"login success uid--------"+Warehouse.uid )
                    val resGetTicket = LoginProxy.getInstance().getDefaultToken()
                    loginToken = resGetTicket.getToken()
                    loginTokenType = resGetTicket.getTokenType()
                    isLogin = true
                }
            }
        }
    }
}
