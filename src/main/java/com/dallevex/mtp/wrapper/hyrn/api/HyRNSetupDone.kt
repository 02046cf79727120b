/*
 * Declares an empty INecessaryMessage type, which HyRNWrapper.getInitDoneMsg() returns.
 */
package com.dallevex.mtp.wrapper.hyrn.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class HyRNSetupDone : INecessaryMessage {

}
