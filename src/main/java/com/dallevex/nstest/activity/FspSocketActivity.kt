/*
 * Drives a socket manager from one test screen. onCreate creates the manager and adds a push
 * listener. Buttons then connect with a header map and a test or production flag, send one encoded
 * request, join or leave a single group, or disconnect. Every result goes through addTest, which
 * prepends a line to a log view on the UI thread, while push totals go to a separate counter view.
 * Every manager call uses a safe call, so it does nothing while the manager is null, and onDestroy
 * releases the manager.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.duowan.jce.wup.UniPacket
import com.dallevex.hysignal.core.Callback
import com.dallevex.hysignal.core.HySignalError
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLaunchApi
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.hyns.fsp.NSFspSocketApi
import com.dallevex.mtp.hyns.fsp.config.FspConfig
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener
import com.dallevex.mtp.hyns.fsp.socket.IFspSocketManager
import com.dallevex.mtp.hyns.wup.WupUtil
import com.dallevex.mtpdemo.http.R
import com.dallevex.niko.taf.RecommendModuleReq
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp

class FspSocketActivity : Activity() {


    var manager: IFspSocketManager? = null

    val TAG = "FspSocketActivity"

    /**
     * One sequence numbers both failed and successful responses, so the numbers keep rising across
     * both outcomes.
     */
    var rspCount = 0

    /**
     * Counts pushes since the activity was created or since clearCount last reset it.
     */
    var pushcount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fsp_socket)

        // The manager is created once per onCreate and is only released in onDestroy.
        manager = NS.get(NSFspSocketApi::class.java).newInstance(null, this)
        val button = findViewById<Switch>(R.id.btn_isTest)
        // Starts checked, so connect uses the test setting unless the user turns the switch off
        // first.
        button.isChecked = true

        initListener()




    }

    private fun initListener() {

        manager?.addPushListener(object : FspPushListener {
            override fun onPush(message: NSLongLinkApi.HySignalMessage?) {
                // The increment runs inside the posted block on the UI thread, the same thread
                // clearCount resets it on. Three pushes show a total of 3.
                runOnUiThread { findViewById<TextView>(R.id.tv_all_count).text = "推送消息总数：${++pushcount}" }
                message?.apply {
                    val text = "group:%s, uri:%d, msgid:%d."
                    addTest(String.format(text, sGroupId, iUri, msgId))

                }
            }
        })



    }

    /**
     * The unused View parameter is the shape Android requires for methods named as layout click
     * handlers.
     */
    fun connect(view: View) {


        val headers = HashMap<String, String>()
        headers["HUYA_OEXP"] = ""
        headers["HUYA_UID"] = "50042533"
        headers["HUYA_GUID"] = NS.get(NSLaunchApi::class.java).guid
        headers["HUYA_UA"] = "mtpdemo_android&1.0.3-SNAPSHOT&official&9"
        headers["HUYA_DEVICEID"] = ""
        headers["HUYA_APPSRC"] = "huya" + "&" + null + "&" + null


        // The switch is read when connect is tapped, not when the activity is created.
        val isTest = findViewById<Switch>(R.id.btn_isTest).isChecked
        val config = FspConfig.Builder().setTest(isTest).setHeader(headers).build()

        // The state callbacks may run on any thread, because addTest posts its own work to the UI
        // thread.
        manager?.connectForDns(config,object : ISocketStateListener{
            override fun onSocketInitCompleted() {
                Log.e(TAG,"onSocketInitCompleted")
            }

            override fun onSocketConnected() {
                Log.e(TAG,"onSocketConnected")
                // The label uses the value given to the config, not the switch's current state.
                addTest(if (isTest) "测试环境连接成功" else "正式环境连接成功")
            }

            override fun onSocketDisconnected() {
                addTest("连接断开")
            }

            override fun onSocketError(errorCode: Int, throwable: Throwable?) {
                Log.e(TAG,"onSocketError")
                addTest("连接错误")
            }

        })


    }

    fun disconnect(view: View) {

        manager?.disconnect()

    }

    fun request(view: View) {
        // The request is encoded once, and the same packet object is kept for decoding the reply.
        val packet = WupUtil.create("publicui", "getHomePageHotLiveTars", "tReq", RecommendModuleReq(), null)
        val bytes = packet.encode()
        manager?.request(bytes, object : Callback {
            override fun onResponse(data: ByteArray?, error: HySignalError?) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        UniPacket()
                        // && binds tighter than ||, so a reply fails only when data is null or the
                        // error has a nonzero code. Non-null data with errCode 0 counts as
                        // success.
                        if (data == null || error != null && error.errCode != 0) {
                            addTest(String.format("%s.请求失败", rspCount++))
                            return
                        }
                        // the response is decoded into the request packet
                        packet.decode(data)
                        WupUtil.getCode(packet, "")
                        val rsp = WupUtil.getObject(packet, "tRsp", HomePageRsp())
                        // rspCount is post-incremented too, so the first response is numbered 0.
                        addTest(String.format("%s.请求成功, 回包长度：%s", rspCount++, data?.size))
                    }

                })

            }
        })

    }


    fun registerGroup(view: View) {
        val list = ArrayList<String>()
        // Sends exactly one group, the text field's current contents, even if that text is empty.
        list.add(findViewById<EditText>(R.id.tv_group).text.toString())
        manager?.registerGroup(list,object : NSRegisterApi.RegisterPushMsgListener{
            override fun onRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                addTest("进组成功:${registResultInfo?.groupId}")
            }

            override fun onRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                addTest("进组失败:${registResultInfo?.groupId}")
            }
        })
    }

    fun unregisterGroup(view: View) {
        val list = ArrayList<String>()
        list.add(findViewById<EditText>(R.id.tv_group).text.toString())
        manager?.unRegisterGroup(list,object : NSRegisterApi.UnRegisterPushMsgListener{
            override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                addTest("注销组成功:${registResultInfo?.groupId}")
            }

            override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                addTest("注销组失败:${registResultInfo?.groupId}")
            }

        })
    }


    fun clearCount(view: View){
        // Sets only the bare number. The next push rewrites the full label, starting again from 1.
        findViewById<TextView>(R.id.tv_all_count).text = "0"
        pushcount = 0

    }

    fun addTest(text:String){
        runOnUiThread(object :Runnable{
            override fun run() {
                // Puts the newest line first. After logging "A" and then "B", the view reads "B"
                // above "A".
                findViewById<TextView>(R.id.tv_rev_message).text = "$text\n${findViewById<TextView>(R.id.tv_rev_message).text}"
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the manager is released when the activity goes away.
        manager?.destroy()
    }
}
