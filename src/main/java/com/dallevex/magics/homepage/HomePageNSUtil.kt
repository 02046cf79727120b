/*
 * Wraps three remote calls: the current user's watch history, a user's info, and a user-info
 * change. Each call launches in GlobalScope and enqueues an NSCallback. That callback passes
 * response.data to success or the NSException to fail. A cancelled call invokes neither, so
 * callers get no signal in that case. The coroutines are tied to no lifecycle, so callbacks can
 * still run after the caller has gone away.
 */
package com.dallevex.magics.homepage

import android.util.Log

import com.duowan.Thor.GetUserInfoReq
import com.duowan.Thor.GetUserInfoRsp
import com.duowan.Thor.GetUserWatchHistoryReq
import com.duowan.Thor.GetUserWatchHistoryRsp
import com.duowan.Thor.ModifyUserInfoReq
import com.duowan.Thor.ModifyUserInfoRsp
import com.duowan.Thor.UserId
import com.duowan.Thor.api.LiveHistoryServant
import com.duowan.Thor.api.UserServant
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Deprecated("use HomePageNSService")
object HomePageNSUtil {
    fun getUserWatchHistory(success : (GetUserWatchHistoryRsp) -> Unit, fail : (NSException) -> Unit) {

        GlobalScope.launch {
            // The user id is read inside the coroutine from the login module service, so each call
            // uses whoever is logged in when it runs.
            val userId = ServiceCenter.getService(ILoginModule::class.java).getUserId()
            val req = GetUserWatchHistoryReq(userId, 0 , 100, 0)
            NS.get(LiveHistoryServant::class.java).getUserWatchHistory(req).enqueue(object : NSCallback<GetUserWatchHistoryRsp> {
                override fun onResponse(response: NSResponse<GetUserWatchHistoryRsp>) {
                    // Logs the return code and the history list before handing the data on.
                    Log.d("Res"," " + response.data.iRet + " -- " + response.data.vHistoryInfo)

                    success.invoke(response.data)
                }

                override fun onError(e: NSException) {
                    fail.invoke(e)
                }

                // Left empty, so a cancelled request reaches neither success nor fail.
                override fun onCancelled() {
                }
            })
        }


    }

    /**
     * Same callback pattern as getUserWatchHistory, but the caller supplies the user id.
     */
    fun getUserInfo(userId: UserId, success: (GetUserInfoRsp) -> Unit, fail: (NSException) -> Unit) {
        GlobalScope.launch {
            NS.get(UserServant::class.java).getUserInfo(GetUserInfoReq(userId)).enqueue(object : NSCallback<GetUserInfoRsp> {
                override fun onResponse(response : NSResponse<GetUserInfoRsp>) {
                    success.invoke(response.data)
                }

                override fun onError(e: NSException) {
                    fail.invoke(e)
                }

                override fun onCancelled() {
                }
            })
        }

    }

    /**
     * The request is sent exactly as given; PersonalCenter builds it from cached profile fields.
     */
    fun modifyUserInfo(req : ModifyUserInfoReq, success: (ModifyUserInfoRsp) -> Unit, fail: (NSException) -> Unit) {
        GlobalScope.launch {
            NS.get(UserServant::class.java).modifyUserInfo(req).enqueue(object : NSCallback<ModifyUserInfoRsp> {
                override fun onResponse(response: NSResponse<ModifyUserInfoRsp>) {
                    success.invoke(response.data)
                }

                override fun onError(e: NSException) {
                    fail.invoke(e)
                }

                override fun onCancelled() {
                }
            })
        }

    }

}
