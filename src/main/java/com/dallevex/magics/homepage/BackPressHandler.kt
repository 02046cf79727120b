/*
 * Implements press-back-twice-to-exit. The first press stores the time and runs the hint, which by
 * default shows a short toast. A second press within one second starts the activity named by
 * homeActivityName with EXIT_FLAG set to true, then finishes the current activity. The companion
 * onNewIntent finishes whichever activity receives that flag.
 */
package com.dallevex.magics.homepage

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

/**
 * Desc: 处理Back Press 返回键双击逻辑，默认首页activity为com.huya.pitaya.home.PitayaHomePage
 */
class BackPressHandler @JvmOverloads constructor(
    private val context: FragmentActivity,
    private val homeActivityName: String = "com.dallevex.pitaya.home.PitayaHomePage",
    private val backPressHint: () -> Unit = {
        Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
    }
) {

    companion object {
        private const val PRESS_INTERVAL = 1000L
        const val EXIT_FLAG = "exit"

        /**
         * Finishes the activity and returns true only when the intent carries EXIT_FLAG as true; a
         * null intent or an absent extra returns false.
         */
        fun onNewIntent(intent: Intent?, activity: Activity): Boolean {
            if (intent?.getBooleanExtra(EXIT_FLAG, false) == true) {
                activity.finish()
                return true
            }
            return false
        }
    }

    private var lastPressTime = 0L

    fun onBackPress(): Boolean {

        val currentTimeMillis = SystemClock.elapsedRealtime()
        // Example: presses at 5000 and 5800 ms differ by 800, under 1000, so the app exits; a
        // second press at 6200 ms instead shows the hint and stores 6200.
        if ((currentTimeMillis - lastPressTime) < PRESS_INTERVAL) {
            finishApp()
        } else {
            lastPressTime = currentTimeMillis
            backPressHint.invoke()
        }
        // Both branches report the press as consumed.
        return true
    }

    fun finishApp() {
        val intent = Intent().setComponent(ComponentName(context, homeActivityName))
            .putExtra(EXIT_FLAG, true)
        context.startActivity(intent)
        context.finish()
    }
}
