/*
 * Drives a manual test screen for a push signal client. Buttons request token verification or
 * unverification, or join or leave a group named from the text field, and each request appends
 * HTML-marked start and end lines to a request log rendered through colorTextView. onCreate wires
 * the views and starts two self-rescheduling Handler loops: one shows the long-link status every
 * 500 ms, and one logs message and byte counts gathered by a push listener registered on the
 * HySignalClient singleton every 5 s. The listener also appends link-state changes to a separate
 * push log. onDestroy empties both Handler queues and unregisters the listener.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.dallevex.hysignal.core.HySignalClient
import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.hysignal.wrapper.RegistResultInfo
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HySignalBasePushTestActivity : Activity(), View.OnClickListener {
    var mBtRequestVerify: Button? = null           // 请求授信
    var mBtRequestUnVerify: Button? = null         // 请求反授信
    var mBtRequestJoinGroup: Button? = null        // 请求进组
    var mBtRequestQuitGroup: Button? = null        // 请求退组
    private var mBtClear: Button? = null
    var mPbRequestVerify: ProgressBar? = null     // 请求授信进度条
    var mPbRequestUnVerify: ProgressBar? = null   // 请求反授信进度条
    var mPbRequestJoinGroup: ProgressBar? = null  // 请求进组进度条
    var mPbRequestQuitGroup: ProgressBar? = null  // 请求退组进度条
    private var mEtJoinGroupId: EditText? = null // 组id
    var mTvLongLinkStatus: TextView? = null         // WS连接状态
    var mTvRequestInfo: TextView? = null            // 请求信息
    var mTvPushInfo: TextView? = null               // 推送信息
    /**
     * Request log is HTML text that only grows (one line per request start and end) and is fully
     * re-parsed on every append. mPushInfoStr is only emptied by the clear button.
     */
    var mRequestInfoStr = ""
    var mPushInfoStr = ""

    /**
     * Drives the 500 ms status refresh loop started in refreshSignalStatus; created in onCreate,
     * so it runs on the main thread's Looper.
     */
    private var handler: Handler? = null
    /**
     * Drives the 5 s counter-logging loop; each message it handles re-sends itself, so only
     * removeCallbacksAndMessages in onDestroy ends it.
     */
    private var qpsHandler: Handler? = null
    /**
     * Kept so onDestroy can hand the same instance back to removePushListener; null means no
     * listener is registered.
     */
    private var pushListener: NSLongLinkApi.PushListener? = null
    /**
     * Running totals from onPush (current*) and their values at the previous 5 s tick (last*);
     * their differences give per-interval figures.
     */
    var lastRecvMsgCount: Int = 0
    var currentRecvMsgCount: Int = 0
    var lastRecvSize: Double = 0.0
    var currentrecvSize: Double = 0.0

    /**
     * Both Handlers reschedule themselves, so without clearing their queues they would keep
     * posting work, and keep this activity reachable, after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != handler) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (null != qpsHandler) {
            qpsHandler?.removeCallbacksAndMessages(null)
        }
        if (null != pushListener) {
            // The client is a singleton that outlives the activity, so the listener must be
            // removed or it would keep updating these destroyed views.
            HySignalClient.getInstance().removePushListener(pushListener)
            pushListener = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_push_test)

        mBtRequestVerify = findViewById(R.id.bt_hysignal_requset_verify)
        mBtRequestUnVerify = findViewById(R.id.bt_hysignal_request_unverify)
        mBtRequestJoinGroup = findViewById(R.id.bt_hysignal_request_join_group)
        mBtRequestQuitGroup = findViewById(R.id.bt_hysignal_request_quit_group)
        mBtClear = findViewById(R.id.bt_clear)

        mPbRequestVerify = findViewById(R.id.pb_hysignal_request_verify)
        mPbRequestUnVerify = findViewById(R.id.pb_hysignal_request_unverify)
        mPbRequestJoinGroup = findViewById(R.id.pb_hysignal_request_jion_group)
        mPbRequestQuitGroup = findViewById(R.id.pb_hysignal_request_quit_group)
        mEtJoinGroupId = findViewById(R.id.et_hysignal_join_group_id)

        mTvLongLinkStatus = findViewById(R.id.tv_long_link_status)
        mTvRequestInfo = findViewById(R.id.tv_request_info)
        mTvPushInfo = findViewById(R.id.tv_push_info)

        mBtRequestVerify?.setOnClickListener(this)
        mBtRequestUnVerify?.setOnClickListener(this)
        mBtRequestJoinGroup?.setOnClickListener(this)
        mBtRequestQuitGroup?.setOnClickListener(this)
        mBtClear?.setOnClickListener(this)

        // Starts the status loop before the counter loop and listener are set up; all three run
        // independently.
        refreshSignalStatus()
        val qpsRunnable = object : Runnable {
            override fun run() {
                // Messages received since the previous tick. Because the loop runs every 5000 ms,
                // this covers about 5 s: 50 pushes gives qps=50.
                val qps = currentRecvMsgCount - lastRecvMsgCount
                lastRecvMsgCount = currentRecvMsgCount

                // Bytes since the previous tick, logged in KiB: 10240 bytes logs bandWidth=10.0.
                val bandWidth = currentrecvSize - lastRecvSize
                lastRecvSize = currentrecvSize
                Log.i("hysignalPushQps", "current qps=" + qps + ", bandWidth= " + bandWidth / 1024)
                runOnUiThread(object : Runnable {
                    override fun run() {
                        // Re-renders the push log each tick. The code that calls run() is already
                        // on the main thread, so runOnUiThread runs this at once.
                        colorTextView(mPushInfoStr, mTvPushInfo)
                    }
                })
            }
        }
        qpsHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // The next tick is queued before the work runs, so the loop continues even if
                // qpsRunnable throws.
                sendEmptyMessageDelayed(0, 5000)
                qpsRunnable.run()
            }
        }
        // First message runs straight away, so the first log line covers only the time since
        // onCreate.
        qpsHandler?.sendEmptyMessage(0)
        val listener = object : NSLongLinkApi.PushListener {
            override fun onPush(message: NSLongLinkApi.HySignalMessage?) {
                // A null message still counts as one push but adds 0 bytes. Message contents go
                // only to the logger, never into mPushInfoStr.
                currentRecvMsgCount++
                currentrecvSize += message?.sMsg?.size ?: 0
                MTPApi.LOGGER.info(
                    "hysignalPush",
                    "接收到推送消息: uri: ${message?.iUri}, 组名: ${message?.sGroupId}, 消息长度:${message?.sMsg?.size}"
                )
            }
            override fun onLinkStateChange(status: Int) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        // Appends a timestamped line with the raw numeric status; the 500 ms
                        // status loop shows the mapped label instead.
                        mPushInfoStr += ("[<font color = '#00bfa5'>" + getCurrTime() + "</font>] " + "连接状态变化: " +
                                "<font color = '#2962ff'>" + status + "</font>" + "<br>")
                        colorTextView(mPushInfoStr, mTvPushInfo)
                    }
                })
            }
        }
        pushListener = listener
        // Registered last, after the counters and views exist, so early callbacks find everything
        // initialised.
        HySignalClient.getInstance().addPushListener(listener)
    }


    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id: Int? = view?.id
        when {
            id == R.id.bt_hysignal_requset_verify -> {
                requestVerify();
            }
            id == R.id.bt_hysignal_request_unverify -> {
                requestUnVerify();
            }
            id == R.id.bt_hysignal_request_join_group -> {
                requestJoinGroup();
            }

            id == R.id.bt_hysignal_request_quit_group -> {
                requestQuitGroup();
            }
            id == R.id.bt_clear -> {
                // Only the push log is cleared; the request log keeps growing.
                mPushInfoStr = ""
                colorTextView(mPushInfoStr, mTvPushInfo)

            }
        }
    }

    /**
     * 彩色文本
     */
    fun colorTextView(str: String, tv: TextView?) {
        val strs: Spanned
        // Html.fromHtml(String, Int) exists only from API 24, so older devices fall back to the
        // single-argument form. Both understand the font color tags used throughout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            strs = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            strs = Html.fromHtml(str)
        }
        // Replaces the whole text each time rather than appending, so the view always mirrors the
        // full accumulated string.
        tv?.setText(strs)
    }


    /**
     * 获取当前时间
     */
    fun getCurrTime(): String {
        val currTime = System.currentTimeMillis()
        // Gives times such as 14:03:07:045, with milliseconds after a colon. A new formatter is
        // built per call rather than shared.
        val sdf = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        val date: Date = Date(currTime)
        return sdf.format(date)
    }

    private fun requestVerify() {
        // "&lt;" is an HTML entity so the arrow shows as "<-" instead of opening a tag when parsed
        // by Html.fromHtml.
        mRequestInfoStr += ("&lt;-开始请求授信 [<font color = '#00bfa5'>" + getCurrTime() + "</font>]<br>");
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        // Verify and unverify are disabled together while one is pending, so only one of the two
        // runs at a time; onResult re-enables both.
        mBtRequestVerify?.setEnabled(false)
        mBtRequestUnVerify?.setEnabled(false)
        mPbRequestVerify?.setVisibility(View.VISIBLE)
        HySignalWrapper.getInstance()
            .verifyTokenIfNeed(object : HySignalVerifyBizListener {
                override fun onResult(success: Boolean, error: String) {
                    // runOnUiThread hops to the main thread if the listener is called from another
                    // thread, and runs immediately if already on it.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            mBtRequestVerify?.setEnabled(true)
                            mBtRequestUnVerify?.setEnabled(true)
                            mPbRequestVerify?.setVisibility(View.INVISIBLE)
                            mRequestInfoStr += ("-&gt;结束请求授信" +
                                    " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                    "结果: " +
                                    "<font color = '#2962ff'>" + success + "</font>" +
                                    ",错误: " +
                                    "<font color = '#2962ff'>" + error + "</font>" +
                                    "<br>"
                                    )
                            colorTextView(mRequestInfoStr, mTvRequestInfo)
                        }
                    })
                }
            })
    }

    /**
     * 请求反授信
     */
    private fun requestUnVerify() {
        // Same flow as requestVerify, but with the unverify call and the unverify progress bar.
        mRequestInfoStr += ("&lt;-开始请求反授信 [<font color = '#00bfa5'>" + getCurrTime() + "</font>]<br>");
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        mBtRequestVerify?.setEnabled(false)
        mBtRequestUnVerify?.setEnabled(false)
        mPbRequestUnVerify?.setVisibility(View.VISIBLE)
        HySignalWrapper.getInstance()
            .unVerifyTokenIfNeed(object : HySignalVerifyBizListener {
                override fun onResult(success: Boolean, error: String) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            mBtRequestVerify?.setEnabled(true)
                            mBtRequestUnVerify?.setEnabled(true)
                            mPbRequestUnVerify?.setVisibility(View.INVISIBLE)

                            mRequestInfoStr += ("-&gt;结束请求反授信" +
                                    " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                    "结果: " +
                                    "<font color = '#2962ff'>" + success + "</font>" +
                                    ",错误: " +
                                    "<font color = '#2962ff'>" + error + "</font>" +
                                    "<br>"
                                    )
                            colorTextView(mRequestInfoStr, mTvRequestInfo)
                        }
                    })
                }
            })
    }

    /**
     * 请求进组
     */
    private fun requestJoinGroup() {
        // Formatting with %s turns the Editable into a String. Only an exactly empty field is
        // rejected, so whitespace-only input passes.
        val groupStr = String.format("%s", mEtJoinGroupId?.getText())
        if (groupStr.isEmpty()) {
            mRequestInfoStr += ("&lt;-开始请求进组失败, 输入组名为空!<br>")
            colorTextView(mRequestInfoStr, mTvRequestInfo)
            // Logs the failure and stops before any button is disabled or a request is sent.
            return
        }
        // The server-side name is the input with a fixed prefix: input 123 becomes chat:123.
        val finalGroupName = "chat:$groupStr"

        mRequestInfoStr += ("&lt;-开始请求进组" +
                " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                ", 组名: <font color = '#2962ff'>" + finalGroupName + "</font>" +
                "<br>")
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        // Join and quit share the text field and are disabled together, so only one group request
        // is pending at a time; both callbacks re-enable them.
        mBtRequestJoinGroup?.setEnabled(false)
        mBtRequestQuitGroup?.setEnabled(false)
        mPbRequestJoinGroup?.setVisibility(View.VISIBLE)
        val groupList = ArrayList<String>()
        // A one-element list, because registerGroup takes a list of group names.
        groupList.add(finalGroupName)
        HySignalWrapper.getInstance()
            .registerGroup(groupList,
                object : RegisterPushMsgListener {
                    override fun onRegisterFailed(registResultInfo: RegistResultInfo?) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                mBtRequestJoinGroup?.setEnabled(true)
                                mBtRequestQuitGroup?.setEnabled(true)
                                mPbRequestJoinGroup?.setVisibility(View.INVISIBLE)
                                // String concatenation prints a null registResultInfo or error as
                                // the text null.
                                mRequestInfoStr += ("-&gt;结束请求进组" +
                                        " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                        ",组名: " +
                                        "<font color = '#2962ff'>" + finalGroupName + "</font>" +
                                        ", 结果: " +
                                        "<font color = '#2962ff'>" + "失败" + "</font>" +
                                        ", 错误: " +
                                        "<font color = '#2962ff'>" + registResultInfo?.error + "</font>" +
                                        "<br>")
                                colorTextView(mRequestInfoStr, mTvRequestInfo)
                            }
                        })

                    }

                    // Success and failure restore the buttons and progress bar identically and
                    // differ only in the logged result.
                    override fun onRegisterSucceed(registResultInfo: RegistResultInfo?) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                mBtRequestJoinGroup?.setEnabled(true)
                                mBtRequestQuitGroup?.setEnabled(true)
                                mPbRequestJoinGroup?.setVisibility(View.INVISIBLE)
                                mRequestInfoStr += ("-&gt;结束请求进组" +
                                        " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                        "," +
                                        "组名: " +
                                        "<font color = '#2962ff'>" + finalGroupName + "</font>" +
                                        ", " +
                                        "结果: " +
                                        "<font color = '#2962ff'>" + "成功" + "</font>" +
                                        "<br>")
                                colorTextView(mRequestInfoStr, mTvRequestInfo)
                            }
                        })

                    }
                })
    }

    /**
     * 请求退组
     */
    private fun requestQuitGroup() {
        // Mirrors requestJoinGroup's validation and prefixing so quitting targets the same name
        // that joining used.
        val groupStr = String.format("%s", mEtJoinGroupId?.getText())
        if (groupStr.isEmpty()) {
            mRequestInfoStr += ("&lt;-开始请求退组失败, 输入组名为空！<br>")
            colorTextView(mRequestInfoStr, mTvRequestInfo)
            return
        }
        val finalGroupName = "chat:$groupStr"

        mRequestInfoStr += ("&lt;-开始请求退组" +
                " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                ", 组名: <font color = '#2962ff'>" + finalGroupName + "</font>" +
                "<br>")
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        mBtRequestJoinGroup?.setEnabled(false)
        mBtRequestQuitGroup?.setEnabled(false)
        mPbRequestQuitGroup?.setVisibility(View.VISIBLE)
        val proxyList = ArrayList<String>()
        proxyList.add(finalGroupName)
        // Leaves the group through unRegisterGroup and reports back through the matching failure
        // and success callbacks.
        HySignalWrapper.getInstance()
            .unRegisterGroup(proxyList,
                object : UnRegisterPushMsgListener {
                    override fun onUnRegisterFailed(registResultInfo: RegistResultInfo?) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                mBtRequestJoinGroup?.setEnabled(true)
                                mBtRequestQuitGroup?.setEnabled(true)
                                mPbRequestQuitGroup?.setVisibility(View.INVISIBLE)
                                mRequestInfoStr += ("-&gt;结束请求退组" +
                                        " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                        ", 组名: " +
                                        "<font color = '#2962ff'>" + finalGroupName + "</font>" +
                                        ", 结果: " +
                                        "<font color = '#2962ff'>" + "失败" + "</font>" +
                                        ", 错误: " +
                                        "<font color = '#2962ff'>" + registResultInfo?.error + "</font>" +
                                        "<br>")
                                colorTextView(mRequestInfoStr, mTvRequestInfo)
                            }
                        })

                    }

                    override fun onUnRegisterSucceed(registResultInfo: RegistResultInfo?) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                mBtRequestJoinGroup?.setEnabled(true)
                                mBtRequestQuitGroup?.setEnabled(true)
                                mPbRequestQuitGroup?.setVisibility(View.INVISIBLE)

                                mRequestInfoStr += ("-&gt;结束请求退组" +
                                        " [<font color = '#00bfa5'>" + getCurrTime() + "</font>]" +
                                        ", 组名: " +
                                        "<font color = '#2962ff'>" + finalGroupName + "</font>" +
                                        ", 结果: " +
                                        "<font color = '#2962ff'>" + "成功" + "</font>" +
                                        "<br>")

                                colorTextView(mRequestInfoStr, mTvRequestInfo)
                            }
                        })
                    }
                })
    }

    /**
     * 刷新连接状态
     */
    private fun refreshSignalStatus() {
        var refreshRunnable = object : Runnable {
            override fun run() {
                runOnUiThread(object : Runnable {
                    override fun run() {

                        var wsStatusString: String

                        // Looks up the NSLongLinkApi service on every tick instead of caching it,
                        // then reads its current status.
                        val nsLongLinkApi: NSLongLinkApi = NS.get(NSLongLinkApi::class.java)

                        var status: Int = nsLongLinkApi.getLinkStatus()

                        // Maps link status codes -1 to 5 to fixed labels; any other value shows a
                        // fallback label, so a new code never leaves the label unset.
                        when (status) {
                            -1 -> wsStatusString = "未知状态"
                            0 -> wsStatusString = "连接不可用"
                            1 -> wsStatusString = "网关错误"
                            2 -> wsStatusString = "服务器异常"
                            3 -> wsStatusString = "连接中"
                            4 -> wsStatusString = "已连接"
                            5 -> wsStatusString = "服务器故障"
                            else -> wsStatusString = "Ws状态异常！"
                        }

                        val nowStatus = "使用WS通道推送, 连接状态(500ms刷新):" +
                                "<br>" +
                                "WS: " +
                                "<font color = '#2962ff'>" + wsStatusString + "</font>"

                        // Overwrites the status view each tick rather than appending to a log.
                        colorTextView(nowStatus, mTvLongLinkStatus)
                    }
                })
            }
        }
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // Unlike the counter loop, work runs before the next 500 ms tick is queued, so an
                // exception here stops the refresh loop.
                refreshRunnable.run()
                sendEmptyMessageDelayed(0, 500)
            }
        }
        // The first refresh runs immediately, so the status shows without waiting 500 ms.
        handler?.sendEmptyMessage(0)
    }
}
