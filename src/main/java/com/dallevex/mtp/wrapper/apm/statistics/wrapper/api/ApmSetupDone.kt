package com.dallevex.mtp.wrapper.apm.statistics.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by ApmStatisticsWrapper.getInitDoneMsg and carries no data.
 */
class ApmSetupDone : INecessaryMessage
