/*
 * Carries initialization info keyed by string, as one finished-wrapper message.
 */
package com.dallevex.mtp.furion.core.message

import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo

data class WrapperFinishMessage(
    val map:Map<String,InitializationInfo>
)
