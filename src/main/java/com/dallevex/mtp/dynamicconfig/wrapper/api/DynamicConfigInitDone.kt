package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by DynamicConfigWrapper.getInitDoneMsg and carries no data.
 */
class DynamicConfigInitDone : INecessaryMessage
