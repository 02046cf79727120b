/*
 * Declares the suspending contract the homepage features call for user profiles, follow relations,
 * anchor and channel subscriptions, task lists and watch history. Paged calls take a position
 * argument, and two of them return a Pair of the page's items together with a number produced by
 * the remote source.
 */
package com.dallevex.magics.homepage.core.data.repository

import com.duowan.Thor.GetRelationRsp
import com.duowan.Thor.UserId
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.ChannelDetail
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.homepage.feature.follow.FollowListInfoRsp
import com.dallevex.magics.homepage.feature.profile.ProfileAnchorInfo
import java.util.ArrayList

/**
 * Every call suspends and hands back what the remote source produced.
 */
interface Repository {

    suspend fun getUserInfo(uid: UserId): PersonInfo

    suspend fun getRelation(fromUid: Long, toUid: Long, type: Int): GetRelationRsp

    suspend fun getSubChannelList(uid: UserId, iPos: Long): Pair<List<BaseData>,Long>

    suspend fun getFollowAnchorList(uid: UserId, iPos: Long, hasLiveTask: Int): FollowListInfoRsp

    suspend fun subscribe(uid: UserId, toSubscribeUid: Long, toSubscribeRoomId: Long): Boolean

    suspend fun unSubscribe(uid: UserId, toUnSubscribeUid: Long, toUnSubscribeRoomId: Long): Boolean

    suspend fun setChannelSubscribe(uid: UserId, channelIds: ArrayList<Long>, option: Int): Boolean

    /**
     * Only this method has defaults: page size 50, and zero for status, company and channel.
     * Kotlin overrides inherit these defaults from here, so changing them changes what every
     * implementation receives.
     */
    suspend fun getAnchorTaskList(userId: UserId, anchorId: Long, iPos: Int, iPageSize: Int = 50, iStatus: Int = 0, companyId: Int = 0, channelId: Long = 0L): ProfileAnchorInfo

    suspend fun getLiveChannelTaskList(userId: UserId, channelId: Long, iPos: Int, iPageSize: Int, lUid: Long): ChannelDetail

    suspend fun getUserWatchHistory(userId: UserId, iPos: Int, iPageSize: Int): Pair<List<BaseData>,Int>

}
