package com.dallevex.mtp.feedback.wrapper.impl

import com.dallevex.mtp.feedback.FeedbackManager

/**
 * Hands a task's feedback to the feedback SDK, with a listener that reports back to the task.
 */
class FeedbackSendCallback(val outer: FeedbackSendTask) {

    fun send(title: String, desc: String) {
        FeedbackManager.getInstance().sendFeedback(desc, title, "log", "", FeedbackProgressListener(this))
    }
}
