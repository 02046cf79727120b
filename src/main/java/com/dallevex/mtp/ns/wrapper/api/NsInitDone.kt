package com.dallevex.mtp.ns.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by NSWrapper.getInitDoneMsg and carries no data.
 */
class NsInitDone : INecessaryMessage {
}
