package com.dallevex.mtp.wrapper.apm.monitor.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Returned by ApmMonitorWrapper.getInitDoneMsg and carries no data.
 */
class ApmSetupDone : INecessaryMessage
