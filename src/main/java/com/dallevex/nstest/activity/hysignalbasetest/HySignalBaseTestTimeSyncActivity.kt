/*
 * Once a second, reads the formatted time and the current maximum offset from NSTimeSyncApi and
 * adds them to a growing text log that scrolls to the bottom. The task is a Runnable that posts
 * itself again on the handler, and the Start and Stop buttons remove or repost it. A time-adjust
 * listener adds a note to the same savedTime string. onDestroy clears the handler's queue.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtpdemo.http.R

class HySignalBaseTestTimeSyncActivity : Activity() {
    private var tvTime: TextView? = null
    private var svTime: ScrollView? = null
    private var btnStop: Button? = null
    private var btnStart: Button? = null
    private var savedTime = ""
    /**
     * Created when the Activity is built on the main thread, so every posted task runs on the UI
     * thread.
     */
    val handler: Handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_test_time_sync)

        tvTime = findViewById(R.id.debug_tv_time)
        svTime = findViewById(R.id.debug_sv_time)
        btnStop = findViewById(R.id.debug_btn_stop_get_time)
        btnStart = findViewById(R.id.debug_btn_start_get_time)

        val getTimeTask = object : Runnable {
            override fun run() {
                var format = NS.get(NSTimeSyncApi::class.java).getFormattedTime(null)
                val currentMaxOffset = NS.get(NSTimeSyncApi::class.java).getCurrentMaxOffset()
                // trimIndent drops the first and last blank lines, so each entry is "时间:… 误差:…"
                // followed by one newline.
                var appendText = """
                    时间:$format  误差:$currentMaxOffset
                    
                    """.trimIndent()
                savedTime += appendText
                tvTime?.text = savedTime
                // Scrolling to the bottom after each append keeps the newest entry in view.
                svTime?.fullScroll(View.FOCUS_DOWN)
                handler.postDelayed(this, 1000)
            }
        }

        btnStop?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.removeCallbacks(getTimeTask)
            }
        })
        btnStart?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Removing the task before posting it stops repeated Start presses from starting
                // two loops at once.
                handler.removeCallbacks(getTimeTask)
                handler.post(getTimeTask)
            }
        })
        handler.post(getTimeTask)

        NS.get(NSTimeSyncApi::class.java).addTimeAdjustListener(object : NSTimeSyncApi.TimeAdjustListener {
            override fun onTime(p0: Long) {
                // The note reaches the screen only on the next tick, when savedTime is copied to
                // tvTime again.
                savedTime += "本地时间重新修正\n"
            }
        })

    }
}
