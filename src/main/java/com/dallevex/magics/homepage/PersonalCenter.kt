/*
 * Builds a ModifyUserInfoReq from a GetUserInfoRsp snapshot and a user id, then sends it through
 * HomePageNSUtil.modifyUserInfo. The outcome is only logged. updateAvatar starts from the cached
 * userInfo and replaces the avatar URL, while updateUserInfo uses the info it is given.
 */
package com.dallevex.magics.homepage

import com.duowan.Thor.GetUserInfoRsp
import com.duowan.Thor.ModifyUserInfoReq
import com.duowan.Thor.UserId
import com.dallevex.mtp.logwrapper.KLog

/**
 * Desc:个人中心信息管理类
 */
@Deprecated("")
object PersonalCenter {
    const val TAG = "PersonalCenter"
    const val PERSONAL_CENTER_SP_NAME = "personal_center"
    /**
     * Must be set before updateAvatar; it dereferences it with !! and throws
     * otherwise.
     */
    var userInfo: GetUserInfoRsp? = null

    fun updateAvatar(userId: UserId, url: String) {
        // Only the new request gets the new URL; the cached userInfo keeps the old avatar even
        // after the change succeeds.
        constructModifyReq(userInfo!!, userId).run {
            sAvatarUrl = url
            modifyUserInfoServer(this)
        }
    }

    fun updateUserInfo(userId: UserId, info: GetUserInfoRsp) {
        constructModifyReq(info, userId).run {
            modifyUserInfoServer(this)
        }
    }

    /**
     * Success and failure are only logged, so callers receive no result.
     */
    private fun modifyUserInfoServer(modifyReq: ModifyUserInfoReq) {
        HomePageNSUtil.modifyUserInfo(modifyReq, {
            KLog.debug(TAG, "modify success")
        }, {
            KLog.debug(TAG, "modify fail ${it.message}")
        })
    }


    /**
     * Copies gender, nick, avatar, age, signature and birthday; the last two fields are always
     * sent as empty strings.
     */
    private fun constructModifyReq(getUserInfoRsp: GetUserInfoRsp, userId: UserId): ModifyUserInfoReq {
        return ModifyUserInfoReq(
            userId,
            getUserInfoRsp.eGender,
            getUserInfoRsp.sNick,
            getUserInfoRsp.sAvatarUrl,
            getUserInfoRsp.iAge,
            getUserInfoRsp.sSignature,
            getUserInfoRsp.lBirthday,
            "",
            ""
        )
    }
}
