/*
 * Maps user account and profile calls of the remote servant tob_publicui, the same servant
 * RelationServant names, onto methods that each return an NSCall typed by the expected response.
 * Most methods bind their request to tReq and read the response under tRsp. getUserModifyPriv,
 * setRecvNotify and getUserLivePriv list only a response class and leave the argument unkeyed, and
 * zxPunish declares no response, so it yields NSCall<Void>.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.BindCompanyReq;
import com.duowan.Thor.BindCompanyRsp;
import com.duowan.Thor.GetUserInfoInnerReq;
import com.duowan.Thor.GetUserInfoInnerRsp;
import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivReq;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.duowan.Thor.GetUserModifyPrivReq;
import com.duowan.Thor.GetUserModifyPrivRsp;
import com.duowan.Thor.GetUserProfileReq;
import com.duowan.Thor.GetUserProfileRsp;
import com.duowan.Thor.ModifyUserInfoReq;
import com.duowan.Thor.ModifyUserInfoRsp;
import com.duowan.Thor.ModifyUserProfileReq;
import com.duowan.Thor.ModifyUserProfileRsp;
import com.duowan.Thor.OnDbUserUpdateReq;
import com.duowan.Thor.OnDbUserUpdateRsp;
import com.duowan.Thor.SetRecvNotifyReq;
import com.duowan.Thor.SetRecvNotifyRsp;
import com.duowan.Thor.SetUserTypeReq;
import com.duowan.Thor.SetUserTypeRsp;
import com.duowan.Thor.ZxPunishReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_publicui")
public interface UserServant {
    /**
     * getUserInfo and getUserInfoInner are separate calls with distinct request and response
     * types, so a response from one cannot be used where the other is expected.
     */
    @WupRsp(classes = {GetUserInfoRsp.class}, keys = {"tRsp"})
    NSCall<GetUserInfoRsp> getUserInfo(@WupReq("tReq") GetUserInfoReq req);

    @WupRsp(classes = {GetUserInfoInnerRsp.class}, keys = {"tRsp"})
    NSCall<GetUserInfoInnerRsp> getUserInfoInner(@WupReq("tReq") GetUserInfoInnerReq req);

    /**
     * This has the same signature as LiveServant.zxPunish, but through this interface the call is
     * sent to tob_publicui instead of tob_liveui.
     */
    NSCall<Void> zxPunish(@WupReq("tReq") ZxPunishReq req);

    @WupRsp(classes = {GetUserModifyPrivRsp.class})
    NSCall<GetUserModifyPrivRsp> getUserModifyPriv(GetUserModifyPrivReq req);

    @WupRsp(classes = {SetRecvNotifyRsp.class})
    NSCall<SetRecvNotifyRsp> setRecvNotify(SetRecvNotifyReq req);

    @WupRsp(classes = {OnDbUserUpdateRsp.class}, keys = {"tRsp"})
    NSCall<OnDbUserUpdateRsp> onDbUserUpdate(@WupReq("tReq") OnDbUserUpdateReq req);

    @WupRsp(classes = {BindCompanyRsp.class}, keys = {"tRsp"})
    NSCall<BindCompanyRsp> bindCompany(@WupReq("tReq") BindCompanyReq req);

    @WupRsp(classes = {SetUserTypeRsp.class}, keys = {"tRsp"})
    NSCall<SetUserTypeRsp> setUserType(@WupReq("tReq") SetUserTypeReq req);
    
    @WupRsp(classes = {GetUserLivePrivRsp.class})
    NSCall<GetUserLivePrivRsp> getUserLivePriv(GetUserLivePrivReq req);

    /**
     * Profile and user info each have their own read and modify calls: getUserProfile pairs by
     * name with modifyUserProfile, and modifyUserInfo with getUserInfo above, and every one of
     * them uses its own request and response classes.
     */
    @WupRsp(classes = {GetUserProfileRsp.class}, keys = {"tRsp"})
    NSCall<GetUserProfileRsp> getUserProfile(@WupReq("tReq")
            GetUserProfileReq request);

    @WupRsp(classes = {ModifyUserProfileRsp.class}, keys = {"tRsp"})
    NSCall<ModifyUserProfileRsp> modifyUserProfile(@WupReq("tReq")
            ModifyUserProfileReq request);

    @WupRsp(classes = {ModifyUserInfoRsp.class}, keys = {"tRsp"})
    NSCall<ModifyUserInfoRsp> modifyUserInfo(@WupReq("tReq")
            ModifyUserInfoReq request);
}
