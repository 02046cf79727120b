/*
 * Serves as a diagnostic screen that shows which signalling environment the app was initialised
 * for and launches the separate signalling test screens. onCreate reads the global Hal init config
 * once and renders a single HTML-coloured summary: the environment label, debug IP and port, QUIC
 * flag and local IP stack. Button taps all go through onClick, which either opens a dialog with
 * the init parameters or starts one of five test activities. The dialog can copy the parameters to
 * the clipboard and log them.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.dallevex.hal.Hal
import com.dallevex.hal.HalConfig
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSCloudGameApi
import com.dallevex.mtp.hyns.api.NSNetUtilApi
import com.dallevex.mtpdemo.http.R
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseHttpDnsTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBasePushTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseRequestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseSguidTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseTestTimeSyncActivity

class HySignalBaseTestActivity : Activity(), View.OnClickListener {

    private var mTvNowEnvInfo: TextView? = null
    private var mBtnShowInitPara: Button? = null
    private var mBtnTestRequest: Button? = null
    private var mBtnTestPush: Button? = null
    private var mBtnTestSignalGuid: Button? = null
    private var mBtnTestTimeSync: Button? = null
    private var mBtnTestHttpDns: Button? = null

    /**
     * Not assigned here; onDestroy destroys it if another holder has set it before the activity
     * ends.
     */
    var socketItem : NSCloudGameApi.ICloudSocketItem? = null

    /**
     * Renders HTML font tags as styled text. API 24 and above pass the legacy mode flag, and older
     * devices use the one-argument overload. A null TextView leaves nothing changed.
     */
    private fun colorTextView(str: String?, tv: TextView?) {
        tv?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen opens.
        this.window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_hysignal_base_test)
        mTvNowEnvInfo = findViewById(R.id.tv_now_env)
        mBtnShowInitPara = findViewById(R.id.bt_show_init_para)
        mBtnTestRequest = findViewById(R.id.bt_test_signal_request)
        mBtnTestPush = findViewById(R.id.bt_test_signal_push)
        mBtnTestSignalGuid = findViewById(R.id.bt_test_signal_sguid)
        mBtnTestTimeSync = findViewById(R.id.bt_test_signal_time_sync)
        mBtnTestHttpDns = findViewById(R.id.bt_test_http_dns)
        // All six buttons share this activity as listener, so onClick must tell them apart by view
        // id.
        mBtnShowInitPara?.setOnClickListener(this)
        mBtnTestRequest?.setOnClickListener(this)
        mBtnTestPush?.setOnClickListener(this)
        mBtnTestSignalGuid?.setOnClickListener(this)
        mBtnTestTimeSync?.setOnClickListener(this)
        mBtnTestHttpDns?.setOnClickListener(this)
        // Environment matching needs both the long-link and short-link hosts to equal a known
        // pair. Two different long-link hosts map to the same domestic production label. Any other
        // combination, including one matching host, falls to the warning label.
        val initConfig = Hal.mInitConfig
        // Identify the environment from the configured long/short link hosts
        val normalInfo: String = when {
            (initConfig.longLinkHost.equals("wsapi.overseas.example") &&
                    initConfig.shortLinkHost.equals("wsapi.overseas.example"))
            -> {
                "海外正式"
            }
            (initConfig.longLinkHost.equals("cdnws.api.domestic.example") &&
                    initConfig.shortLinkHost.equals("cdn.wup.domestic.example"))
            -> {
                "国内正式"
            }
            (initConfig.longLinkHost.equals("wswup.cdn.domestic.example") &&
                    initConfig.shortLinkHost.equals("cdn.wup.domestic.example"))
            -> {
                "国内正式"
            }
            (initConfig.longLinkHost.equals("testws.overseas.example") &&
                    initConfig.shortLinkHost.equals("testws.overseas.example"))
            -> {
                "海外测试"
            }
            (initConfig.longLinkHost.equals("testws.va.domestic.example") &&
                    initConfig.shortLinkHost.equals("testws.va.domestic.example"))
            -> {
                "国内测试"
            }
            else -> {
                "环境异常, 请停止测试并反馈!"
            }
        }
        // Empty outside debug mode. With isDebug set, the summary gains a line naming testIP and a
        // line naming testPort.
        val debugInfo: String =
            if (initConfig.isDebug) "Debug环境, 将会使用IP: ${initConfig.testIP} \n端口: ${initConfig.testPort}" else ""
        // QUIC counts as enabled when either the plain or the "ns."-prefixed dynamic key holds
        // exactly "1". The comparison is case-sensitive, so other values leave it false.
        var isUseQuic = false
        if (initConfig.dynamicConfig != null) {
            if (initConfig.dynamicConfig["hysignal_quic_enable"].equals("1", false)
                || initConfig.dynamicConfig["ns.hysignal_quic_enable"].equals("1", false)
            ) {
                isUseQuic = true
            }
        }
        // The else branch covers any stack value not listed, shown as the unknown label.
        val ipV: String = when (NS.get(NSNetUtilApi::class.java).localIPStack) {
            NSNetUtilApi.HySignalIPStack.IPv4 -> {
                "IPv4 Only"
            }
            NSNetUtilApi.HySignalIPStack.IPv6 -> {
                "IPv6 Only"
            }
            NSNetUtilApi.HySignalIPStack.Dual -> {
                "IPv4+IPv6 双栈"
            }
            else -> {
                "未知"
            }
        }

        // Each value is wrapped in a blue font tag and separated by br tags, which is why
        // colorTextView must parse HTML rather than set plain text.
        colorTextView(
            "当前渠道(是否支持QUIC):  " +
                    "<font color = '#2962ff'>quic</font><br>" +
                    "当前环境: <font color = '#2962ff'>$normalInfo<br>$debugInfo</font><br>" +
                    "是否开启使用QUIC: <font color = '#2962ff'>$isUseQuic</font>" +
                    "<br>本地IP栈: <font color = '#2962ff'>$ipV</font>",
            mTvNowEnvInfo
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and only when an item is present.
        socketItem?.destroy()
    }

    override fun onClick(v: View?) {
        // A null view or an id outside these six matches no branch and does nothing.
        when (v?.id) {
            R.id.bt_show_init_para -> {
                showInitPara()
            }
            R.id.bt_test_signal_request -> {
                startActivity(Intent(this,HySignalBaseRequestActivity::class.java))
            }
            R.id.bt_test_signal_push -> {
                startActivity(Intent(this,HySignalBasePushTestActivity::class.java))
            }
            R.id.bt_test_signal_sguid -> {
                startActivity(Intent(this,HySignalBaseSguidTestActivity::class.java))
            }
            R.id.bt_test_signal_time_sync -> {
                startActivity(Intent(this,HySignalBaseTestTimeSyncActivity::class.java))
            }
            R.id.bt_test_http_dns -> {
                startActivity(Intent(this,HySignalBaseHttpDnsTestActivity::class.java))
            }
        }
    }

    /**
     * Trims leading and trailing whitespace before setting the clipboard text, replacing whatever
     * was there.
     */
    private fun copyToClipboard(content: String, context: Context) {
        val clipboard: ClipboardManager =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = content.trim()
    }

    private fun showInitPara() {
        // Starts with the fallback error message and switches to the readable form only when a
        // config exists.
        var halConfig: HalConfig? = Hal.mInitConfig
        var msg = "初始化参数为空, 异常! 请停止测试并反馈！"
        if (halConfig != null) {
            msg = halConfig.readableString()
        }
        // The positive button copies, logs and toasts. The neutral button has no listener, so it
        // only dismisses the dialog.
        AlertDialog.Builder(this).setMessage(msg)
            .setTitle("信令Hal初始化参数").setPositiveButton(
                "复制参数到剪切板"
            ) { _: DialogInterface?, _: Int ->
                copyToClipboard(msg, this)
                // Logs the readable text first and then the raw toString form, so the log holds
                // both representations.
                MTPApi.LOGGER.info("{HySignalBaseTestActivity}readable初始化参数:$msg")
                MTPApi.LOGGER.info(
                    "{HySignalBaseTestActivity}:${halConfig!!.toString()}"
                )
                // The toast confirms both the copy and the logging.
                Toast.makeText(
                    this,
                    "复制成功, 同时日志中也有打印初始化参数",
                    Toast.LENGTH_SHORT
                ).show()
            }.setNeutralButton("关闭", null)
            .create()
            .show()
    }

}
