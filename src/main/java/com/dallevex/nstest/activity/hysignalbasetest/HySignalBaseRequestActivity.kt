/*
 * Shows a test screen that sends one request over a chosen channel and keeps a running HTML log of
 * when each request starts and ends. onCreate binds the views, reads the init config to decide
 * whether QUIC is enabled, and starts a status poll. A click goes through requestHySignal into
 * testSocket, which builds and enqueues the request; its callback returns to the main thread to
 * re-enable the button and append the result. The poll reschedules itself every 500 ms until
 * onDestroy clears the handler.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.duowan.jce.wup.UniPacket
import com.dallevex.hal.Hal
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.Callback
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSNetUtilApi
import com.dallevex.mtp.hyns.api.Request
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HySignalBaseRequestActivity : Activity(), View.OnClickListener {

    private var handler: Handler? = null

    private var mBtRequestHttps: Button? = null

    private var mBtRequestWs: Button? = null

    private var mBtRequestQuic: Button? = null

    private var mBtRequestWsPush: Button? = null

    private var mPbRequestHttps: ProgressBar? = null

    private var mPbRequestWs: ProgressBar? = null

    private var mPbRequestQuic: ProgressBar? = null

    private var mPbrequestWsPush: ProgressBar? = null

    private var mTvRequestInfo: TextView? = null

    private var mTvLongLinkStatus: TextView? = null

    /**
     * Holds the whole log as HTML; start and end entries are appended here, and the log is only
     * changed on the main thread, either from onClick or inside runOnUiThread.
     */
    private var mRequestInfoStr = ""

    override fun onDestroy() {
        super.onDestroy()

        // Stops the self-rescheduling status poll; without this the handler keeps posting every
        // 500 ms after the screen is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hy_signal_base_request)

        mBtRequestHttps = findViewById(R.id.bt_hysignal_request_https)
        mBtRequestWs = findViewById(R.id.bt_hysignal_request_ws)
        mBtRequestQuic = findViewById(R.id.bt_hysignal_request_quic)
        mBtRequestWsPush = findViewById(R.id.bt_hysignal_request_ws_push)

        mPbRequestHttps = findViewById(R.id.pb_hysignal_reques_https)
        mPbRequestWs = findViewById(R.id.pb_hysignal_reques_ws)
        mPbRequestQuic = findViewById(R.id.pb_hysignal_reques_quic)
        mPbrequestWsPush = findViewById(R.id.pb_hysignal_reques_ws_push)

        mTvLongLinkStatus = findViewById(R.id.tv_long_link_status)

        mTvRequestInfo = findViewById(R.id.tv_request_info)

        mBtRequestHttps?.setOnClickListener(this)
        mBtRequestWs?.setOnClickListener(this)
        mBtRequestQuic?.setOnClickListener(this)
        mBtRequestWsPush?.setOnClickListener(this)

        // 根据长短连接域名判断当前环境
        val initConfig = Hal.mInitConfig
        // Because && binds tighter than ||, this is true when the long-link host is either of the
        // first two values and the short-link host matches, or when both hosts equal the third
        // value.
        val isChinaEnv = (initConfig.longLinkHost == "cdnws.api.example" || initConfig.longLinkHost == "wswup.cdn.example")
                && initConfig.shortLinkHost == "cdn.wup.example"
                || initConfig.longLinkHost == "testws.va.example"
                && initConfig.shortLinkHost == "testws.va.example"
        val signalDynamicConfig = initConfig.dynamicConfig
        // A missing map or a missing key gives null, and null == true is false, so QUIC counts as
        // enabled only when one of the two keys holds exactly "1".
        val enableQuic = signalDynamicConfig?.get("hysignal_quic_enable")?.equals("1") == true || signalDynamicConfig?.get("ns.hysignal_quic_enable")?.equals("1") == true
        if (!enableQuic) {
            // 不打开QUIC开关，QUIC按钮不可点击
            mBtRequestQuic?.text = "QUIC未开启, 无法测试发送QUIC请求"
            mBtRequestQuic?.isEnabled = false
        }
        refreshSignalStatus(isChinaEnv, enableQuic)
    }

    /**
     * Maps each button to a channel number (1, 2, 4, 5); any other view id is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.bt_hysignal_request_https -> {
                requestHySignal(1, mBtRequestHttps, mPbRequestHttps)
            }
            R.id.bt_hysignal_request_ws -> {
                requestHySignal(2, mBtRequestWs, mPbRequestWs)
            }
            R.id.bt_hysignal_request_quic -> {
                requestHySignal(4, mBtRequestQuic, mPbRequestQuic)
            }
            R.id.bt_hysignal_request_ws_push -> {
                requestHySignal(5, mBtRequestWsPush, mPbrequestWsPush)
            }
        }
    }

    private fun colorTextView(str: String, tv: TextView?) {
        val content: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT：html块元素之间使用一个换行符分隔
            // FROM_HTML_MODE_LEGACY:html块元素之间使用两个换行符分隔
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
        tv?.text = content
    }

    private fun getCurrTime(): String {
        val date = Date(System.currentTimeMillis())
        // Formats hours, minutes, seconds and milliseconds, e.g. 14:03:07:042, for the log
        // timestamps.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        return simpleDateFormat.format(date)
    }

    private fun requestHySignal(channel: Int, btn: Button?, pb: ProgressBar?) {
        // Only used as a label in the log; the request itself is sent with the raw channel number.
        val channelStr = when (channel) {
            5 -> "Push"
            2 -> "ws"
            4 -> "Quic"
            1 -> "Https"
            else -> "未知通道"
        }
        // The log only grows, and the whole string is reparsed as HTML on every update. "&lt;"
        // keeps "<-" from being read as a tag.
        mRequestInfoStr += "&lt;-开始 [<font color = '#00bfa5'>${getCurrTime()}</font>]通道: <font color = '#2962ff'>$channelStr</font><br>"
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        // Disabling only this button blocks a second request on the same channel until its
        // callback arrives, while other channels can still be started at the same time.
        btn?.isEnabled = false
        pb?.visibility = View.VISIBLE
        testSocket(channel, object : Callback {
            override fun onResponse(bs: ByteArray?, errType: Int, errCode: Int) {
                // The response is handled inside runOnUiThread so that the views and
                // mRequestInfoStr are only touched on the main thread, whichever thread calls
                // onResponse.
                runOnUiThread {
                    btn?.isEnabled = true
                    pb?.visibility = View.INVISIBLE
                    // Both codes must be zero; for example errType 0 with errCode 5 is logged as
                    // 成功: false.
                    val isSuccess = errCode == 0 && errType == 0
                    mRequestInfoStr += "-&gt;结束 [<font color = '#00bfa5'>${getCurrTime()}</font>]通道: <font color = '#2962ff'>$channelStr</font>, 成功: <font color = '#2962ff'>${isSuccess}</font>, 错误码: <font color = '#2962ff'>${errCode}</font>, 错误类型: <font color = '#2962ff'>${errType}</font><br>"
                    colorTextView(mRequestInfoStr, mTvRequestInfo)
                }
            }
        })
    }

    private fun testSocket(channel: Int, callback: Callback) {
        // The packet carries only the servant and function names, and the cgi path is built from
        // the same pair, giving "/onlineui/OnUserEvent", with command id 3.
        val cmdId = 3
        val servantName = "onlineui"
        val funcName = "OnUserEvent"
        val packet = UniPacket()
        packet.setServantName(servantName)
        packet.setFuncName(funcName)
        val bs: ByteArray = packet.encode()

        val request = Request.Builder()
                .cmdId(cmdId)
                .cgi("/$servantName/$funcName")
                .channel(channel)
                .body(bs)
                .limitFlow(false)
                .limitFrequency(false)
                .networkStatusSensitive(true)
                .build()
        // enqueue returns at once; the result arrives later through the callback passed in by
        // requestHySignal.
        NS.get(NSLongLinkApi::class.java).newCall(request).enqueue(callback)
    }

    private fun refreshSignalStatus(isChinaEnv: Boolean, enableQuic: Boolean) {
        val runnable: Runnable = Runnable {
            runOnUiThread {
                // Uses the same channel numbers, 2 and 4, that onClick sends for the ws and QUIC
                // buttons.
                val ws_st = NS.get(NSNetUtilApi::class.java).getLinkStatus(2)
                val quic_st = NS.get(NSNetUtilApi::class.java).getLinkStatus(4)
                NS.get(NSLongLinkApi::class.java).linkStatus

                // Each code is turned into a label; any value outside the listed range falls
                // through to the else label.
                val str_ws_st = when (ws_st) {
                    -1 -> "未知状态"
                    0 -> "连接不可用"
                    1 -> "网关错误"
                    2 -> "服务器异常"
                    3 -> "连接中"
                    4 -> "已连接"
                    5 -> "服务器故障"
                    else -> "Ws状态异常！"
                }
                var str_quic_st = when (quic_st) {
                    0 -> "连接空闲"
                    1 -> "进行DNS中"
                    2 -> "正在连接"
                    3 -> "正在握手"
                    4 -> "已建立连接"
                    5 -> "连接断开"
                    6 -> "连接失败"
                    else -> "quic状态异常！"
                }
                // The QUIC status is still read and shown when the switch is off, only marked with
                // this suffix.
                if (!enableQuic) {
                    str_quic_st += " (QUIC未开启)"
                }
                colorTextView("长连接状态(500ms刷新):<br>Ws: <font color = '#2962ff'>$str_ws_st</font>;<br>quic: <font color = '#2962ff'>$str_quic_st</font> <br>(日志有打印，Info Logcat TAG: hySignalStatus)", mTvLongLinkStatus)
                MTPApi.LOGGER.info(
                    "hySignalStatus",
                    "长连接状态(每500ms刷新一次): Ws状态:$str_ws_st, quic状态: $str_quic_st")
            }
        }
        // 每500ms刷新一次长连接状态
        handler = object : Handler() {
            // Each message runs one status snapshot and then queues the next one after 500 ms, so
            // a single initial message keeps the loop going. The handler is created in onCreate on
            // the main thread, so its messages run there.
            override fun handleMessage(msg: Message) {
                runnable.run()
                sendEmptyMessageDelayed(0, 500)
            }
        }
        // Sends the first message without delay, so the status shows up right away.
        handler?.sendEmptyMessage(0)
    }

}
