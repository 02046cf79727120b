package com.dallevex.mtp.feedback.wrapper.impl

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.feedback.api.IFeedbackInitListener

/**
 * Logs how the feedback SDK's start went.
 */
class FeedbackInitListener : IFeedbackInitListener {

    override fun onInitResult(success: Boolean) {
        MTPApi.LOGGER.info("FeedbackWrapper", "feedback init: %s", success)
    }
}
