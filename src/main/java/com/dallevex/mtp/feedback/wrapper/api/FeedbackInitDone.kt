package com.dallevex.mtp.feedback.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by FeedbackWrapper.getInitDoneMsg and carries no data.
 */
class FeedbackInitDone : INecessaryMessage
