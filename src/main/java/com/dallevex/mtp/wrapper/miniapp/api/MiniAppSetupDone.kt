/*
 * Declares an empty INecessaryMessage type, which MiniAppSDKWrapper.getInitDoneMsg() returns.
 */
package com.dallevex.mtp.wrapper.miniapp.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class MiniAppSetupDone : INecessaryMessage {
}
