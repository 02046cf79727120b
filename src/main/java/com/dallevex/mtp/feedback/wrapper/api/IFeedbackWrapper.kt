/*
 * Declares the SDK wrapper contract for sending a test feedback from an activity.
 */
package com.dallevex.mtp.feedback.wrapper.api

import android.app.Activity
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface IFeedbackWrapper : ISDKWrapper {

    fun testSendFeedback(content: Activity, title: String, desc: String)
}
