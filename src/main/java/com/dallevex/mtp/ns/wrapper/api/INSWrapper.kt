package com.dallevex.mtp.ns.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty

/**
 * The NS (signal link) SDK as Furion starts it.
 */
interface INSWrapper : ISDKWrapper {

    /** The guid the link reports. */
    fun getGUID(): DependencyProperty<String>
}
