/*
 * Shows a progress dialog that closes itself after a timeout and reports how it ended through
 * mListener. showProgressing sets the flag, shows the fragment and arms mTimeOutTimer on the main
 * thread, while dismissProgressing or the dialog's callback clears the flag and disarms the timer.
 * A timeout reports false and the dialog's callback reports true.
 */
package com.dallevex.magics.commonui

import androidx.fragment.app.FragmentActivity

import com.dallevex.magice.util.RuntimeInfo
import com.dallevex.mtp.logwrapper.KLog

class TimeOutProgressDialogProxy(
    private val activity: FragmentActivity,
    private val progressText: String = "",
    private val timeOutMills: Long = DEFAULT_TIME_OUT_MILLS,
    private val mListener: (Boolean) -> Unit = { }
) {
    private var isDialogShowing = false

    // Checks the fragment itself rather than the flag, so nothing happens if the dialog is already
    // gone.
    private val mTimeOutTimer = Runnable {
        if (isDialogShow()) {
            dismissProgressing()
            mListener(false)
        }
    }

    fun showProgressing() {
        showProgressing(progressText)
    }

    /**
     *
     * 描述：
     * 1.是否显示or隐藏 2. 超时 3.cancel 回调
     *
     */
    fun showProgressing(text: String) {
        KLog.debug(TAG, "showProgressing")
        //判断是否已在显示,已显示不再显示,避免重复调用
        if (isDialogShowing) {
            return
        }
        isDialogShowing = true
        // When the dialog invokes this callback, the flag is cleared so a later show works, and
        // the timer is removed so false is not also reported.
        ProgressDialogFragment.showProgress(TAG, activity, text, true, false, {
            isDialogShowing = false
            RuntimeInfo.removeRunOnMainThread(mTimeOutTimer)
            mListener(true)
        })
        // Removing before posting leaves one pending timeout, by default firing 20000 ms after
        // this show.
        RuntimeInfo.removeRunOnMainThread(mTimeOutTimer)
        RuntimeInfo.runOnMainThreadDelayed(mTimeOutTimer, timeOutMills)
    }

    fun dismissProgressing() {
        KLog.debug(TAG, "dismissProgressing")
        //已经消失,避免重复消失
        if (!isDialogShowing) {
            return
        }
        isDialogShowing = false
        RuntimeInfo.removeRunOnMainThread(mTimeOutTimer)
        ProgressDialogFragment.dismiss(TAG, activity)
    }

    private fun isDialogShow(): Boolean {
        return ProgressDialogFragment.isShowing(activity, TAG)
    }

    companion object {
        const val DEFAULT_TIME_OUT_MILLS = 20000L
        private const val TAG = "TimeOutProgressDialogProxy"
    }
}
