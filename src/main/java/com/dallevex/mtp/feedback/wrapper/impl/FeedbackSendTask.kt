package com.dallevex.mtp.feedback.wrapper.impl

import android.app.Activity

/**
 * Sends one test feedback; the activity shows its outcome.
 */
class FeedbackSendTask(val context: Activity, private val title: String, private val desc: String) : Runnable {

    override fun run() {
        FeedbackSendCallback(this).send(title, desc)
    }
}
