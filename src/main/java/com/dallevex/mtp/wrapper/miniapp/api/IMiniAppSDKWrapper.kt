/*
 * Declares an interface that extends ISDKWrapper and adds no members of its own.
 */
package com.dallevex.mtp.wrapper.miniapp.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface IMiniAppSDKWrapper: ISDKWrapper {
}
