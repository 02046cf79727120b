/*
 * Wraps ProgressDialogFragment so callers toggle a progress dialog in the given activity with one
 * boolean, tagged by TAG. A local flag filters repeated show or hide calls, so only real state
 * changes reach the fragment.
 */
package com.dallevex.magics.commonui

import androidx.fragment.app.FragmentActivity

import com.dallevex.mtp.logwrapper.KLog

class LoadingDialog(private val activity: FragmentActivity, private val progressText: String = "") {
    private var isDialogShowing = false

    /**
     *
     * 描述：
     * 是否显示or隐藏
     *
     */
    fun showOrHide(show: Boolean) {
        if (show) {
            KLog.debug(TAG, "showProgressing")
            //判断是否已在显示,已显示不再显示,避免重复调用
            if (isDialogShowing) {
                return
            }
            isDialogShowing = true
            // The empty callback means nothing reacts when the fragment invokes it.
            ProgressDialogFragment.showProgress(TAG, activity, progressText, false, false, {
            })
        } else {
            KLog.debug(TAG, "dismissProgressing")
            //已经消失,避免重复消失
            if (!isDialogShowing) {
                return
            }
            isDialogShowing = false
            ProgressDialogFragment.dismiss(TAG, activity)
        }
    }

    /**
     * Asks ProgressDialogFragment by tag, which can disagree with isDialogShowing because that
     * flag only follows this object's own calls.
     */
    private fun isDialogShow(): Boolean {
        return ProgressDialogFragment.isShowing(activity, TAG)
    }

    companion object {
        private const val TAG = "LoadingDialog"
    }
}
