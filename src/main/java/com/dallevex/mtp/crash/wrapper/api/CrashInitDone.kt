package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by CrashWrapper.getInitDoneMsg and carries no data.
 */
class CrashInitDone : INecessaryMessage
