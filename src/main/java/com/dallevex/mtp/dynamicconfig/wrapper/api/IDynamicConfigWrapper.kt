package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * The app's remote settings, handed to the signal transport when it starts.
 */
interface IDynamicConfigWrapper : ISDKWrapper {

    @UnSafeInvoke
    fun getDynamicConfig(): Map<String, String>?

    @UnSafeInvoke
    fun getExperimentConfig(): Map<String, String>?
}
