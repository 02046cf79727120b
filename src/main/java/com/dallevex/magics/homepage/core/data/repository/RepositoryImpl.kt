/*
 * Implements Repository over a single RemoteSource given at construction, with one forwarding call
 * per method and no state of its own. Arguments pass through in the same order and with the same
 * values, so paging and error behaviour belong to RemoteSource. Nothing is caught here, so any
 * exception it throws reaches the caller unchanged.
 */
package com.dallevex.magics.homepage.core.data.repository

import com.duowan.Thor.GetRelationRsp
import com.duowan.Thor.UserId
import com.dallevex.magics.homepage.core.data.remote.RemoteSource
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.ChannelDetail
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.homepage.feature.follow.FollowListInfoRsp
import com.dallevex.magics.homepage.feature.profile.ProfileAnchorInfo
import java.util.ArrayList

/**
 * Pure pass-through to remoteSource. Nothing is cached, retried or mapped here, so each result is
 * what remoteSource produced.
 */
class RepositoryImpl(private val remoteSource: RemoteSource): Repository {

    /**
     * The profile lookup goes to getProfileInfo, not to a method of the same name.
     */
    override suspend fun getUserInfo(uid: UserId): PersonInfo {
        return remoteSource.getProfileInfo(uid)
    }

    override suspend fun getRelation(fromUid: Long, toUid: Long, type: Int): GetRelationRsp {
        return remoteSource.getRelation(fromUid,toUid,type)
    }

    /**
     * The second Pair element comes straight from remoteSource, and this layer neither derives nor
     * checks it.
     */
    override suspend fun getSubChannelList(uid: UserId, iPos: Long): Pair<List<BaseData>,Long> {
        return remoteSource.getSubChannelList(uid,iPos)
    }

    override suspend fun getFollowAnchorList(uid: UserId, iPos: Long, hasLiveTask: Int): FollowListInfoRsp {
        return remoteSource.getFollowAnchorList(uid,iPos, hasLiveTask)
    }

    override suspend fun subscribe(
        uid: UserId,
        toSubscribeUid: Long,
        toSubscribeRoomId: Long
    ): Boolean {
        return remoteSource.subscribe(uid,toSubscribeUid,toSubscribeRoomId)
    }

    override suspend fun unSubscribe(
        uid: UserId,
        toUnSubscribeUid: Long,
        toUnSubscribeRoomId: Long
    ): Boolean {
       // The Boolean from remoteSource is returned as is, as in subscribe and setChannelSubscribe,
       // so this layer does no success check.
       return remoteSource.unSubscribe(uid,toUnSubscribeUid,toUnSubscribeRoomId)
    }

    override suspend fun setChannelSubscribe(
        uid: UserId,
        channelIds: ArrayList<Long>,
        option: Int
    ): Boolean {
        return remoteSource.setChannelSubscribe(uid,channelIds,option)
    }

    /**
     * No defaults are written here because Kotlin overrides take them from Repository. A call with
     * only userId, anchorId and iPos still sends page size 50 and zeros for the rest.
     */
    override suspend fun getAnchorTaskList(
        userId: UserId,
        anchorId: Long,
        iPos: Int,
        iPageSize: Int,
        iStatus: Int,
        companyId: Int,
        channelId: Long
    ): ProfileAnchorInfo  {
        return remoteSource.getAnchorTaskList(userId, anchorId, iPos, iPageSize, iStatus, companyId, channelId)
    }

    override suspend fun getLiveChannelTaskList(
        userId: UserId,
        channelId: Long,
        iPos: Int,
        iPageSize: Int,
        lUid: Long
    ): ChannelDetail {
       return remoteSource.getLiveChannelTaskList(userId, channelId, iPos, iPageSize, lUid)
    }

    /**
     * Arguments keep the interface's order, iPos then iPageSize, and nothing here reorders them.
     */
    override suspend fun getUserWatchHistory(
        userId: UserId,
        iPos: Int,
        iPageSize: Int
    ): Pair<List<BaseData>, Int> {
        return remoteSource.getUserWatchHistory(userId,iPos,iPageSize)
    }


}
