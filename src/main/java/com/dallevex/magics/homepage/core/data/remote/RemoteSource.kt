/*
 * Declares the suspending remote calls the homepage data layer relies on: subscribing and
 * unsubscribing to users, profile and task lookups, followed-anchor and subscribed-channel lists,
 * watch history and relation queries. Paged calls take a position argument, and two of them return
 * a Pair of items alongside a Long or Int value.
 */
package com.dallevex.magics.homepage.core.data.remote

import com.duowan.Thor.GetRelationRsp
import com.duowan.Thor.UserId
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.ChannelDetail
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.homepage.feature.follow.FollowListInfoRsp
import com.dallevex.magics.homepage.feature.profile.ProfileAnchorInfo

interface RemoteSource {
    suspend fun subscribe(uid: UserId, toSubscribeUid: Long, toSubscribeRoomId: Long): Boolean
    suspend fun unSubscribe(uid: UserId, toUnSubscribeUid: Long, toUnSubscribeRoomId: Long): Boolean
    suspend fun getProfileInfo(uid: UserId): PersonInfo
    /**
     * Only userId, anchorId and iPos must be given; the page size defaults to 10, and status,
     * company and channel default to 0.
     */
    suspend fun getAnchorTaskList(userId: UserId, anchorId: Long, iPos:Int, iPageSize:Int = 10, iStatus:Int = 0, companyId:Int = 0, channelId: Long = 0L):ProfileAnchorInfo
    suspend fun getFollowAnchorList(uid:UserId, iPos: Long, hasLiveTask: Int):FollowListInfoRsp
    suspend fun getSubChannelList(uid:UserId, iPos: Long):Pair<List<BaseData>,Long>
    suspend fun setChannelSubscribe(uid: UserId, channelIds:ArrayList<Long>, option:Int):Boolean
    suspend fun getUserWatchHistory(userId: UserId, iPos: Int, iPageSize: Int):Pair<List<BaseData>,Int>
    suspend fun getRelation(fromUid: Long, toUid:Long,type:Int): GetRelationRsp

    suspend fun getLiveChannelTaskList(
        userId: UserId,
        channelId: Long,
        iPos: Int,
        iPageSize: Int,
        lUid: Long
    ): ChannelDetail
}
