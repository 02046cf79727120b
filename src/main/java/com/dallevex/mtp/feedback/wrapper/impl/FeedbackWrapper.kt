/*
 * Plugs the feedback SDK into the service framework: init hands a listener to the FeedbackManager
 * singleton, the init-done message is a FeedbackInitDone, and initialisation is limited to the
 * application's own process.
 */
package com.dallevex.mtp.feedback.wrapper.impl

import android.app.Activity
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.feedback.wrapper.api.FeedbackInitDone
import com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.oak.componentkit.service.AbsXService

open class FeedbackWrapper : AbsXService(), IFeedbackWrapper {

    override fun needJoin(): Boolean {
        return false
    }

    override fun supportHandler(): Boolean = super.supportHandler()

    override fun initInMainThread(): Boolean = false

    override fun init() {
        // The FeedbackInitListener receives the manager's init outcome.
        FeedbackManager.getInstance().init(FeedbackInitListener())
    }

    override fun getInitDoneMsg(): INecessaryMessage = FeedbackInitDone()

    override fun initProcessCluster(): MutableList<String> {
        // The default Android main process is named after the package, so only that process is
        // listed.
        return mutableListOf(Kernel.application.packageName)
    }

    override fun testSendFeedback(context: Activity, title: String, desc: String) {
        // Queues the send on TestUtils.sExecutor, so the caller's thread returns at once and the
        // FeedbackSendTask does the work.
        TestUtils.sExecutor.execute(FeedbackSendTask(context, title, desc))
    }
}
