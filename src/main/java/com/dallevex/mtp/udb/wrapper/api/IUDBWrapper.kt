/*
 * Declares the login service contract on top of ISDKWrapper: login state, the token and its type,
 * the ticket, and setting the user id.
 */
package com.dallevex.mtp.udb.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.huyaudbunify.bean.ResGetTicket

interface IUDBWrapper: ISDKWrapper {

    @UnSafeInvoke
    fun isLogin():Boolean

    fun getLoginToken(): String

    fun getLoginTokenType():Int

    fun getTicket(): ResGetTicket

    fun setUid(uid:Long)
}
