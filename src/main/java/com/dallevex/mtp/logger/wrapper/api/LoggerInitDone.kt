package com.dallevex.mtp.logger.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by LoggerWrapper.getInitDoneMsg and carries no data.
 */
class LoggerInitDone : INecessaryMessage
