/*
 * Reports feedback upload events by logging each one, and shows toasts for success, coded failures
 * and oversized log files, using the context reached through the wrapped send callback.
 */
package com.dallevex.mtp.feedback.wrapper.impl

import android.widget.Toast
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.feedback.api.IProgressListener

class FeedbackProgressListener(private val outer: FeedbackSendCallback) : IProgressListener {

    override fun onFail(errorMsg: String?) {
        // This overload only logs; unlike the coded failure it shows no toast.
        MTPApi.LOGGER.error("反馈失败--->$errorMsg")
    }

    override fun onFail(code: Int, errorMsg: String?) {
        MTPApi.LOGGER.error("反馈失败--->$code: $errorMsg")
        Toast.makeText(outer.outer.context, "反馈失败--->$code: $errorMsg", Toast.LENGTH_LONG).show()
    }

    override fun onProgress(finishedSize: Long, totalSize: Long) {
        // The ratio is computed in float, so 512 of 1024 gives 0.5, and a totalSize of 0 yields
        // Infinity or NaN rather than throwing.
        val progress = finishedSize.toFloat() / totalSize
        MTPApi.LOGGER.error("反馈提交进度--->$progress")
    }

    override fun onSuccess() {
        MTPApi.LOGGER.error("反馈成功")
        Toast.makeText(outer.outer.context, "反馈成功", Toast.LENGTH_LONG).show()
    }

    override fun onLogFileSizeTooLarge(size: Long) {
        MTPApi.LOGGER.error("上传文件过大-->$size")
        Toast.makeText(outer.outer.context, "上传文件过大-->$size", Toast.LENGTH_LONG).show()
    }
}
