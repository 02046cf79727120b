/*
 * Builds request objects for the NS remote-call framework, runs each one with execute() and hands
 * back the NSResponse wrapper without reading or unpacking it. Every method fetches its servant
 * from NS.get by interface class on each call and keeps no fields, so calls share no state and can
 * run in any order. Relation and subscription calls go through RelationServant, the profile
 * through UserServant, task lists through LiveServant and watch history through
 * LiveHistoryServant.
 */
package com.dallevex.magics.homepage.core.data.service

import com.duowan.Thor.GetAnchorTaskListReq
import com.duowan.Thor.GetAnchorTaskListRsp
import com.duowan.Thor.GetLiveChannelTaskListReq
import com.duowan.Thor.GetLiveChannelTaskListRsp
import com.duowan.Thor.GetRelationReq
import com.duowan.Thor.GetRelationRsp
import com.duowan.Thor.GetSubChannelListReq
import com.duowan.Thor.GetSubChannelListRsp
import com.duowan.Thor.GetSubscribedAnchorListReq
import com.duowan.Thor.GetSubscribedAnchorListRsp
import com.duowan.Thor.GetUserInfoReq
import com.duowan.Thor.GetUserInfoRsp
import com.duowan.Thor.GetUserWatchHistoryReq
import com.duowan.Thor.GetUserWatchHistoryRsp
import com.duowan.Thor.SetChannelSubscribeReq
import com.duowan.Thor.SetChannelSubscribeRsp
import com.duowan.Thor.SubscribeAnchorReq
import com.duowan.Thor.SubscribeAnchorRsp
import com.duowan.Thor.UnsubscribeAnchorReq
import com.duowan.Thor.UnsubscribeAnchorRsp
import com.duowan.Thor.UserId
import com.duowan.Thor.api.LiveHistoryServant
import com.duowan.Thor.api.LiveServant
import com.duowan.Thor.api.RelationServant
import com.duowan.Thor.api.UserServant
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import java.util.ArrayList

class HomePageNSService {

    fun getUserInfo(userId: UserId): NSResponse<GetUserInfoRsp> {
        val userService: UserServant = NS.get(UserServant::class.java)
        val rsp: NSResponse<GetUserInfoRsp> =
            userService.getUserInfo(GetUserInfoReq(userId)).execute()

        return rsp
    }

    @Throws(NSException::class)
    fun getSubChannelList(uid: UserId, iPos: Long, iPageSize: Int = 10): NSResponse<GetSubChannelListRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        val rsp: NSResponse<GetSubChannelListRsp> = nsService.getSubChannelList(GetSubChannelListReq(uid,iPos,iPageSize)).execute()

        return rsp
    }

    @Throws(NSException::class)
    fun getFollowAnchorInfo(uid: UserId, iPos: Long,hasLiveTask:Int, iPageSize: Int = 10): NSResponse<GetSubscribedAnchorListRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        val rsp: NSResponse<GetSubscribedAnchorListRsp> = nsService.getSubscribedAnchorList(GetSubscribedAnchorListReq(uid,iPos,iPageSize, hasLiveTask)).execute()

        return rsp
    }

    /**
     * This method takes raw Long ids rather than a UserId, so no user context object goes with
     * this request.
     */
    fun getRelation(fromUid: Long, toUid: Long, type: Int): NSResponse<GetRelationRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        val rsp: NSResponse<GetRelationRsp> = nsService.getRelation(GetRelationReq(fromUid,toUid,type)).execute()

        return rsp
    }

    fun subscribe(
        uid: UserId,
        toSubscribeUid: Long,
        toSubscribeRoomId: Long
    ): NSResponse<SubscribeAnchorRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        // The two trailing request fields are always sent as 0, and callers cannot set them.
        val rsp: NSResponse<SubscribeAnchorRsp> = nsService.subscribeAnchor(SubscribeAnchorReq(uid,toSubscribeUid,toSubscribeRoomId,0,0)).execute()

        return rsp
    }

    fun unSubscribe(
        uid: UserId,
        toUnSubscribeUid: Long,
        toUnSubscribeRoomId: Long
    ): NSResponse<UnsubscribeAnchorRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        // The servant method name is used as spelled. Unsubscribe also fills its two trailing
        // fields with 0.
        val rsp: NSResponse<UnsubscribeAnchorRsp> = nsService.unsubscriebeAnchor(UnsubscribeAnchorReq(uid,toUnSubscribeUid,toUnSubscribeRoomId,0,0)).execute()

        return rsp
    }

    fun setChannelSubscribe(uid: UserId, channelIds: ArrayList<Long>, option: Int): NSResponse<SetChannelSubscribeRsp> {
        val nsService: RelationServant = NS.get(RelationServant::class.java)
        // The fourth request field is always 0, whatever option is passed.
        val rsp: NSResponse<SetChannelSubscribeRsp> = nsService.setChannelSubscribe(
            SetChannelSubscribeReq(uid,channelIds,option,0)).execute()

        return rsp
    }

    @Throws(NSException::class)
    fun getAnchorTaskList(
        userId: UserId,
        anchorId: Long,
        iPos: Int,
        iPageSize: Int = 50,
        iStatus: Int = 0,
        companyId: Int = 0,
        channelId: Long = 0
    ): NSResponse<GetAnchorTaskListRsp> {
        val iService: LiveServant = NS.get(LiveServant::class.java)
        // Fields are set by name on an empty request, so their order here does not matter, unlike
        // the positional constructors elsewhere in this class.
        val req = GetAnchorTaskListReq()
        req.iPageSize = iPageSize
        req.iPos = iPos
        req.tId = userId
        req.iCompanyId = companyId
        req.lAnchorId = anchorId
        req.iStatus = iStatus
        req.lChannelId = channelId
        return iService.getAnchorTaskList(req).execute()
    }

    @Throws(NSException::class)
    fun getLiveChannelTaskList(
        userId: UserId,
        channelId: Long,
        iPos: Int,
        iPageSize: Int = 50,
        lUid: Long = 0
    ): NSResponse<GetLiveChannelTaskListRsp> {
        val iService: LiveServant = NS.get(LiveServant::class.java)
        // lHelperUid is fixed at 0. With the defaults, lUid is also 0 and the page size is 50.
        val req = GetLiveChannelTaskListReq()
        req.iPageSize = iPageSize
        req.iPos = iPos
        req.lChannelId = channelId
        req.tId = userId
        req.lUid = lUid
        req.lHelperUid = 0
        return iService.getLiveChannelTaskList(req).execute()
    }

    @Throws(NSException::class)
    fun getUserWatchHistory(
        userId: UserId,
        iPos: Int,
        iPageSize: Int
    ): NSResponse<GetUserWatchHistoryRsp> {
        val iService: LiveHistoryServant = NS.get(LiveHistoryServant::class.java)
        // The constructor order is user, 0, page size, position, which reverses the order of this
        // method's own parameters. For iPos 20 and iPageSize 10, the request is built as (userId,
        // 0, 10, 20).
        return iService.getUserWatchHistory(GetUserWatchHistoryReq(userId,0, iPageSize, iPos)).execute()
    }

}
