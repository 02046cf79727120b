/*
 * A test screen that checks HTTP DNS lookups for whichever environment the app was started with.
 * onCreate compares the long-link and short-link hosts in Hal.mInitConfig against known pairs,
 * labels the environment and shows only the matching button. onClick maps that button to a
 * signaling domain and a media domain and passes them to requestHttpDNS. requestHttpDNS resolves
 * both domains one after the other on a worker thread. Each step appends an HTML line to
 * mRequestInfoStr on the UI thread and redraws the whole log, and the last step marks the button
 * pass or fail.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.dallevex.hal.Hal
import com.dallevex.hal.HalConfig
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSDnsApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

class HySignalBaseHttpDnsTestActivity : Activity(), View.OnClickListener {

    /**
     * HTML log shared by every run in this activity's lifetime; it is only ever appended to, so
     * each redraw re-parses the full history.
     */
    private var mRequestInfoStr: String = ""
    private var mBtRequestChina: Button? = null
    private var mBtRequestChinaTest: Button? = null
    private var mBtRequestOversea: Button? = null
    private var mBtRequestOverseaTest: Button? = null
    private var mPbRequestChina: ProgressBar? = null
    private var mPbRequestChinaTest: ProgressBar? = null
    private var mPbRequestOversea: ProgressBar? = null
    private var mPbRequestOverseaTest: ProgressBar? = null
    private var mTvRequestInfo: TextView? = null
    private var mTvCurrentEnv: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_http_dns_test)

        mBtRequestChina = findViewById(R.id.bt_hysignal_requset_httpdns_china)
        mBtRequestChinaTest = findViewById(R.id.bt_hysignal_requset_httpdns_china_test)
        mBtRequestOversea = findViewById(R.id.bt_hysignal_requset_httpdns_oversea)
        mBtRequestOverseaTest = findViewById(R.id.bt_hysignal_requset_httpdns_oversea_test)

        mPbRequestChina = findViewById(R.id.pb_hysignal_request_httpdns_china)
        mPbRequestChinaTest = findViewById(R.id.pb_hysignal_request_httpdns_china_test)
        mPbRequestOversea = findViewById(R.id.pb_hysignal_request_httpdns_oversea)
        mPbRequestOverseaTest = findViewById(R.id.pb_hysignal_request_httpdns_oversea_test)

        mTvRequestInfo = findViewById(R.id.tv_request_info)
        mTvCurrentEnv = findViewById(R.id.tv_current_env)

        // 设置按钮监听器
        mBtRequestChina?.setOnClickListener(this)
        mBtRequestChinaTest?.setOnClickListener(this)
        mBtRequestOversea?.setOnClickListener(this)
        mBtRequestOverseaTest?.setOnClickListener(this)

        // 隐藏所有按钮
        mBtRequestChina?.visibility = View.GONE
        // All four buttons are hidden first so that at most one, the one chosen by the host check
        // below, becomes visible.
        mBtRequestChinaTest?.visibility = View.GONE
        mBtRequestOversea?.visibility = View.GONE
        mBtRequestOverseaTest?.visibility = View.GONE

        // 根据初始化参数判断当前环境并显示相应的按钮
        var env = "环境异常, 请停止测试并反馈!"
        val halConfig: HalConfig = Hal.mInitConfig
        // No else branch: if no host pair matches, env keeps the environment-error text and every
        // button stays hidden, so no test can be started. Two branches both give domestic
        // production; they share the short-link host and differ only in the long-link host.
        when {
            halConfig.getLongLinkHost() == "wsapi.overseas.example" &&
                    halConfig.getShortLinkHost() == "wsapi.overseas.example" -> {
                env = "海外正式"
                mBtRequestOversea?.visibility = View.VISIBLE
            }
            halConfig.getLongLinkHost() == "cdnws.api.domestic.example" &&
                    halConfig.getShortLinkHost() == "cdn.wup.domestic.example" -> {
                env = "国内正式"
                mBtRequestChina?.visibility = View.VISIBLE
            }
            halConfig.getLongLinkHost() == "testws.overseas.example" &&
                    halConfig.getShortLinkHost() == "testws.overseas.example" -> {
                env = "海外测试"
                mBtRequestOverseaTest?.visibility = View.VISIBLE
            }

            halConfig.getLongLinkHost() == "testws.va.domestic.example" &&
                    halConfig.getShortLinkHost() == "testws.va.domestic.example" -> {
                env = "国内测试"
                mBtRequestChinaTest?.visibility = View.VISIBLE
            }
            halConfig.getLongLinkHost() == "wswup.cdn.domestic.example" &&
                    halConfig.getShortLinkHost() == "cdn.wup.domestic.example" -> {
                env = "国内正式"
                mBtRequestChina?.visibility = View.VISIBLE
            }
        }

        // 更新当前环境显示
        mTvCurrentEnv?.text = "当前环境: $env"
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_hysignal_requset_httpdns_china -> {
                requestHttpDNS("国内正式", "cdn.wup.domestic.example", "tx.flv.domestic.example", mBtRequestChina, mPbRequestChina)
            }

            R.id.bt_hysignal_requset_httpdns_china_test -> {
                requestHttpDNS("国内测试", "cdnws.api.domestic.example", "wstest.flv.media-live.example", mBtRequestChinaTest, mPbRequestChinaTest)
            }
            R.id.bt_hysignal_requset_httpdns_oversea -> {
                requestHttpDNS("海外正式", "wsapi.overseas.example", "tx.flv.media-overseas.example", mBtRequestOversea, mPbRequestOversea)
            }

            R.id.bt_hysignal_requset_httpdns_oversea_test -> {
                requestHttpDNS("海外测试", "tx.flv.overseas.example", "wstest.flv.media-overseas.example", mBtRequestOverseaTest, mPbRequestOverseaTest)
            }
        }
    }

    /**
     * Uses the two-argument Html.fromHtml on Android N and later and the older one-argument form
     * before that; both turn the font tags and br into styled line breaks.
     */
    private fun colorTextView(str: String, tv: TextView?) {
        val text: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
        tv?.text = text
    }

    /**
     * 获取当前时间
     */
    private fun getCurrTime(): String {
        val date = Date(System.currentTimeMillis())
        // Gives hour:minute:second:millisecond, e.g. 14:03:07:215, so the two lookups in one run
        // can be told apart by timing.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        return simpleDateFormat.format(date)
    }


    private fun requestHttpDNS(env: String, signalDomain: String, mediaDomain: String, bt: Button?, pb: ProgressBar?) {
        // The button stays disabled until the final UI post re-enables it, which stops a second
        // run on the same button while one is still in flight.
        bt?.isEnabled = false
        pb?.visibility = View.VISIBLE

        mRequestInfoStr += "----------<br>" +
                "[<font color = '#00bfa5'>${getCurrTime()}</font>] 开始测试 $env 环境:<br>"

        colorTextView(mRequestInfoStr, mTvRequestInfo)

        // The arrows are written as &lt; and &gt; so Html.fromHtml shows them as literal text
        // instead of treating them as tags.
        mRequestInfoStr += "&lt;-[<font color = '#00bfa5'>${getCurrTime()}</font>] 开始获取信令域名($signalDomain)IP: <br>"
        colorTextView(mRequestInfoStr, mTvRequestInfo)
        // Both lookups block, so they run on this thread, and each log update is posted with
        // runOnUiThread because views may only be changed on the main thread. The posts run in the
        // order they are queued, so the signaling result always prints before the media result.
        Thread {
            // The result is kept outside the first post because the final pass/fail check below
            // needs it together with the media result.
            val hostWithSource = NS.get(NSDnsApi::class.java).getHostWithSource(signalDomain, 1800L, true)
            runOnUiThread {
                mRequestInfoStr += "-&gt;[<font color = '#00bfa5'>${getCurrTime()}</font>] 信令域名IP结果, IP: <font color = '#2962ff'>${Arrays.toString(hostWithSource.hosts)}</font>, 数据源:【 <font color = '#2962ff'>${hostWithSource.source}</font>】<br>"
                colorTextView(mRequestInfoStr, mTvRequestInfo)
                mRequestInfoStr += "&lt;-[<font color = '#00bfa5'>${getCurrTime()}</font>] 开始获取音视频域名($mediaDomain)IP: <br>"
                colorTextView(mRequestInfoStr, mTvRequestInfo)
            }
            // Starts right after the first post is queued, without waiting for that post to run.
            val hostWithSource1 = NS.get(NSDnsApi::class.java).getHostWithSource(mediaDomain, 1800L, true)
            runOnUiThread {
                mRequestInfoStr += "-&gt;[<font color = '#00bfa5'>${getCurrTime()}</font>] 音视频域名IP结果, IP: <font color = '#2962ff'>${Arrays.toString(hostWithSource1.hosts)}</font>, 数据源:【 <font color = '#2962ff'>${hostWithSource1.source}</font>】<br>"
                colorTextView(mRequestInfoStr, mTvRequestInfo)
                // The run passes only when both lookups return at least one IP. For example, one
                // signaling IP and an empty media result give the red fail text.
                val testResult = if (hostWithSource.hosts.isNotEmpty() && hostWithSource1.hosts.isNotEmpty()) "<font color = '#3CB371'>通过</font>" else "<font color = '#FF0000'>不通过</font>"

                mRequestInfoStr += "[<font color = '#00bfa5'>${getCurrTime()}</font>] 结束测试 $env 环境, 测试结果: $testResult<br>----------<br>"
                colorTextView(mRequestInfoStr, mTvRequestInfo)

                // Uses the same both-non-empty test as the text result, so the icon always agrees
                // with it.
                val drawable: Drawable = if (hostWithSource.hosts.isNotEmpty() && hostWithSource1.hosts.isNotEmpty()) {
                    resources.getDrawable(R.drawable.ic_baseline_done_24)
                } else {
                    resources.getDrawable(R.drawable.ic_baseline_close_24)
                }
                // setCompoundDrawables draws the drawable at its own bounds, so they are set here
                // to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                bt?.setCompoundDrawables(null, null, drawable, null)

                bt?.isEnabled = true
                // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift
                // after each run.
                pb?.visibility = View.INVISIBLE
            }
        }.start()
    }
}
