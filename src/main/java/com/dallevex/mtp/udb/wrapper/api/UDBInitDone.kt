package com.dallevex.mtp.udb.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by UDBWrapper.getInitDoneMsg and carries no data.
 */
class UDBInitDone : INecessaryMessage {
}
