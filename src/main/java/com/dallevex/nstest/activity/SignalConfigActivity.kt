/*
 * A screen whose methods that take a View send an app source and join or leave one push group,
 * using the text typed into edit fields. Join and leave results, and each received push, are added
 * to the top of an on-screen log through addTest. The first call to joinGroup also adds a listener
 * that counts pushes, and onDestroy removes it.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtpdemo.http.R

class SignalConfigActivity : Activity() {

    val TAG = "SignalConfigActivity"
    /**
     * Numbers the received pushes; it is incremented before formatting, so the first push shows
     * count:1.
     */
    var count = 0
    private var pushListener: NSLongLinkApi.PushListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_config)
    }

    fun updateAppsrc(view: View) {
        var nsUserInfoApi = NS.get(NSUserInfoApi::class.java)
        // The text is sent as typed, even when it is empty.
        nsUserInfoApi.updateAppSrc(findViewById<EditText>(R.id.edt_appsrc).text.toString())
    }

    fun joinGroup(view: View) {
        var registerGroup: ArrayList<String> = ArrayList()
        // The list always holds exactly one entry, the field text; an empty field gives a list
        // with one empty string.
        registerGroup.add(findViewById<EditText>(R.id.edt_signalconfig_group).text.toString())

        NS.get(NSRegisterApi::class.java).registerGroup(registerGroup, object : NSRegisterApi.RegisterPushMsgListener {
            override fun onRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                MTPApi.LOGGER.info(TAG, "进组成功")
                addTest("进组成功")
            }

            override fun onRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                MTPApi.LOGGER.info(TAG, "进组失败")
                addTest("进组失败")
            }
        })

        // The push listener is added once, on the first call to joinGroup, and removed in onDestroy.
        if (pushListener != null) return
        val listener = object : NSLongLinkApi.PushListener {
            override fun onLinkStateChange(status: Int) {
            }

            override fun onPush(sHMsg: NSLongLinkApi.HySignalMessage?) {
                // A null message or field is printed as "null" by %d, for example "count:1,
                // msgId:null, uri:null, length:null".
                addTest(String.format("count:%d, msgId:%d, uri:%d, length:%d", ++count, sHMsg?.msgId, sHMsg?.iUri, sHMsg?.sMsg?.size))
            }
        }
        pushListener = listener
        NS.get(NSLongLinkApi::class.java).addPushListener(listener)
    }

    fun outofGroup(view: View) {
        var unregisterGroup: ArrayList<String> = ArrayList<String>()
        unregisterGroup.add(findViewById<EditText>(R.id.edt_signalconfig_group).text.toString())

        NS.get(NSRegisterApi::class.java).unRegisterGroup(unregisterGroup, object : NSRegisterApi.UnRegisterPushMsgListener {
            override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                MTPApi.LOGGER.info(TAG, "退组成功")
                addTest("退组成功")
            }

            override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                MTPApi.LOGGER.info(TAG, "退组失败")
                addTest("退组失败")
            }
        })
    }

    /**
     * Logs at once on the calling thread, then updates the view through runOnUiThread, so callback
     * threads can call it. Each new line is put before the old text, so the newest message is on
     * top.
     */
    fun addTest(text: String) {
        Log.e(TAG, text)
        runOnUiThread(object : Runnable {
            override fun run() {
                findViewById<TextView>(R.id.tv_msg_show).text = text + "\n" + findViewById<TextView>(R.id.tv_msg_show)
                        .text.toString()
            }
        })
    }

    override fun onDestroy() {
        // let skips the removal when joinGroup was never called, and clearing the field afterwards
        // keeps the removal to one time.
        pushListener?.let { NS.get(NSLongLinkApi::class.java).removePushListener(it) }
        pushListener = null
        super.onDestroy()
    }
}
