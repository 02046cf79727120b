/*
 * Shows the current guid and client IP from HySignalWrapper, lets the user ask HySignalLaunch for
 * a new guid, and copies the guid to the clipboard. In onCreate a Handler starts a loop that
 * redraws the guid and IP every 500 ms, and onDestroy stops that loop. Each guid request adds a
 * start line to mRequestInfoStr, and the callback adds an end line. The whole log is turned from
 * HTML into styled text by colorTextView each time. While a request is running, the request button
 * is disabled and a progress bar is visible.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.dallevex.hysignal.bizreq.HySignalLaunch
import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hysignal 测试 sguid 获取，复制功能
 */
class HySignalBaseSguidTestActivity : Activity(), View.OnClickListener {
    private var mBtRequestGuid: Button? = null
    private var mBtCopyGuid: Button? = null
    private var mPbRequestGuid: ProgressBar? = null
    private var mTvcurrentGuid: TextView? = null
    private var mTvRequestInfo: TextView? = null
    private var mRequestInfoStr = ""
    var handler: Handler ?= null

    override fun onDestroy() {
        super.onDestroy()
        // Removing every pending message ends the 500 ms loop, which would otherwise keep posting
        // to itself after the Activity is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_sguid_test)
        mBtRequestGuid = findViewById(R.id.bt_hysignal_requset_guid)
        mBtCopyGuid = findViewById(R.id.bt_hysignal_copy_guid)
        mPbRequestGuid = findViewById(R.id.pb_hysignal_request_guid)
        mTvcurrentGuid = findViewById(R.id.tv_current_guid)
        mTvRequestInfo = findViewById(R.id.tv_request_info)

        mBtRequestGuid?.setOnClickListener(this)
        mBtCopyGuid?.setOnClickListener(this)
        val runnable = Runnable {
            // The Handler is built on the main thread in onCreate, so this block is already on the
            // UI thread and runOnUiThread runs it at once.
            runOnUiThread {
                //显示当前
                val guid = HySignalWrapper.getInstance().guid
                val clientIp = HySignalWrapper.getInstance().clientIp
                colorTextView(
                    "当前Guid(日志关键字:hysignalGuid): <font color = '#2962ff'>" + guid + "</font>" +
                            "<br>用户IP: <font color = '#2962ff'>" + clientIp + "</font>" +
                            "<br>(500ms刷新)", mTvcurrentGuid
                )
                MTPApi.LOGGER.info(
                    "hysignalGuid",
                    "当前Guid: $guid, 用户IP: $clientIp (500ms刷新)"
                )
            }
        }
        // Exactly one message is sent at start and each handled message schedules one more, so
        // only one refresh is ever pending: render, wait 500 ms, repeat.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                runnable.run()
                sendEmptyMessageDelayed(0, 500)
            }
        }
        handler?.sendEmptyMessage(0)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.bt_hysignal_requset_guid -> {
                requestGuid()
            }
            R.id.bt_hysignal_copy_guid -> {
                copyGuid()
            }
        }
    }

    private fun requestGuid() {
        HySignalWrapper.getInstance().guid

        // After Html.fromHtml, "&lt;" shows as "<" and "&gt;" as ">". Request starts appear as
        // "<-" lines and ends as "->" lines. The log only grows and is re-rendered in full each
        // time.
        mRequestInfoStr = mRequestInfoStr + "&lt;-[<font color = '#00bfa5'>" + getCurrTime() + "</font>] " +
                "开始请求更新guid<br>"
        colorTextView(mRequestInfoStr, mTvRequestInfo)

        // Disabling the button until the callback arrives stops a second request from overlapping
        // the first; the callback turns it back on.
        mBtRequestGuid?.setEnabled(false)
        mPbRequestGuid?.setVisibility(View.VISIBLE)
        val callback = object : HySignalLaunch.QueryGuidCallback {
            override fun onResult(success: Boolean, error: String?) {
                // Views are changed through runOnUiThread so these updates reach the main thread
                // whatever thread onResult is called on.
                runOnUiThread {
                    mBtRequestGuid?.setEnabled(true)
                    mPbRequestGuid?.setVisibility(View.INVISIBLE)
                    // A null error is joined into the string as the text "null".
                    mRequestInfoStr = mRequestInfoStr + "-&gt;[<font color = '#00bfa5'>" + getCurrTime() +
                            "</font>] 结束请求,请求成功: <font color = '#2962ff'>" + success +
                            "</font>,错误信息:【 <font color = '#2962ff'>" + error + "</font>】<br>"
                    colorTextView(mRequestInfoStr, mTvRequestInfo)
                }
            }
        }

        HySignalLaunch.getInstance().queryGuid(callback)
    }

    private fun copyGuid() {
        //复制，黏贴到需要输入guid的地方验证
        val guid = HySignalWrapper.getInstance().guid
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The trim removes leading and trailing spaces and control characters before copying, but
        // the toast shows the untrimmed guid.
        manager.text = guid.trim { it <= ' ' }
        Toast.makeText(this, "复制GUID:$guid 到剪切板成功", Toast.LENGTH_SHORT).show()
    }

    private fun getCurrTime(): String {
        val date = Date(System.currentTimeMillis())
        // The milliseconds follow a colon, for example "14:03:07:042".
        val format = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        return format.format(date)
    }

    fun colorTextView(str: String, tv: TextView?) {
        // On API 24 and later the flags version of Html.fromHtml is called with 0 (legacy mode);
        // older versions only have the one-argument form.
        val spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                str,
                0
            ) else Html.fromHtml(str)
        // With a null view the parsed text is thrown away.
        tv?.text = spanned
    }
}
