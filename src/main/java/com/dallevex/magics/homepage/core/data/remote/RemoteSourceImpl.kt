/*
 * Turns responses from HomePageNSService into the home page's own models, mainly lists of BaseData
 * items that screens can render directly. Each method calls the service, casts the returned data
 * to the response type it expects, checks iRet and maps entries into items such as
 * FollowAnchorInfo, VideoTaskInfo or WatchHistory. Paged loaders report failure as a single
 * LoadFail item and an empty first page (iPos 0) as a placeholder item, and return the next cursor
 * with -1 when none was read. The profile, relation and subscribe calls have no try/catch, so
 * service failures and failed casts reach the caller. Apart from the constant log tag, methods
 * share no state.
 */
package com.dallevex.magics.homepage.core.data.remote

import com.duowan.Thor.GetAnchorTaskListRsp
import com.duowan.Thor.GetLiveChannelTaskListRsp
import com.duowan.Thor.GetRelationRsp
import com.duowan.Thor.GetSubChannelListRsp
import com.duowan.Thor.GetSubscribedAnchorListRsp
import com.duowan.Thor.GetUserInfoRsp
import com.duowan.Thor.GetUserWatchHistoryRsp
import com.duowan.Thor.SetChannelSubscribeRsp
import com.duowan.Thor.SubscribeAnchorRsp
import com.duowan.Thor.UnsubscribeAnchorRsp
import com.duowan.Thor.UserId
import com.dallevex.magics.homepage.core.data.service.HomePageNSService
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.ChannelDetail
import com.dallevex.magics.homepage.core.model.ChannelMultipleVideos
import com.dallevex.magics.homepage.core.model.ChannelSingleVideo
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo
import com.dallevex.magics.homepage.core.model.LiveEmpty
import com.dallevex.magics.homepage.core.model.LoadFail
import com.dallevex.magics.homepage.core.model.PersonInfo
import com.dallevex.magics.homepage.core.model.SubscribeEmpty
import com.dallevex.magics.homepage.core.model.VideoTaskInfo
import com.dallevex.magics.homepage.core.model.WatchHistory
import com.dallevex.magics.homepage.feature.follow.FollowListInfoRsp
import com.dallevex.magics.homepage.feature.profile.ProfileAnchorInfo
import com.dallevex.mtp.logwrapper.KLog

class RemoteSourceImpl(private val service: HomePageNSService) : RemoteSource {

    companion object{
        const val TAG = "RemoteSourceImpl"
    }

    /**
     * Any exception from the service or the cast reaches the caller. A null or empty signature
     * becomes "", and the age number is turned into a string.
     */
    override suspend fun getProfileInfo(uid: UserId): PersonInfo {
        val data = service.getUserInfo(uid).data as GetUserInfoRsp
        return PersonInfo(
            data.sAvatarUrl,
            data.lRoomId,
            data.sNick,
            data.sCompanyName.ifEmpty { "" },
            data.sRegion.ifEmpty { "" },
            data.eGender,
            data.iAge.toString(),
            if (data.sSignature.isNullOrEmpty()) "" else data.sSignature,
            data.lZid
        )
    }

    /**
     * Returns the raw response without looking at iRet, so callers must check the result code
     * themselves.
     */
    override suspend fun getRelation(fromUid: Long, toUid: Long, type: Int): GetRelationRsp {
        return service.getRelation(fromUid, toUid, type).data
    }

    override suspend fun getFollowAnchorList(
        uid: UserId, iPos: Long, hasLiveTask: Int
    ): FollowListInfoRsp {
        val list = ArrayList<BaseData>()
        // These defaults, a cursor of -1 and a total of 0, are what gets returned on a non-zero
        // iRet or an exception.
        var pos = -1L
        var totalCount = 0
        try {
            val rsp = service.getFollowAnchorInfo(uid, iPos, hasLiveTask).data as GetSubscribedAnchorListRsp
            if(rsp.iRet != 0){
                list.add(LoadFail(Exception("GetSubscribedAnchorListRsp iRet == ${rsp.iRet}")))
                return FollowListInfoRsp(list, pos, totalCount)
            }
            // An empty first page gets a SubscribeEmpty(1) placeholder but still reports the
            // server total, while the cursor stays -1.
            if (rsp.vAnchorInfo.size == 0 && iPos == 0L) {
                list.add(SubscribeEmpty(1))
                return FollowListInfoRsp(list, pos, rsp.iTotalNum)
            }
            totalCount = rsp.iTotalNum
            pos = rsp.lPos
            // For later pages an empty result adds nothing, so the caller's existing list simply
            // stops growing.
            list.addAll(
                if (rsp.vAnchorInfo.isNullOrEmpty()) {
                    if (iPos == 0L) {
                        listOf(SubscribeEmpty())
                    } else {
                        emptyList()
                    }
                } else {
                    rsp.vAnchorInfo.map {
                        FollowAnchorInfo(it)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Clears items added before the failure, so the caller sees only the LoadFail.
            list.clear()
            list.add(LoadFail(e))
        }catch (e: Throwable){

        }

        return FollowListInfoRsp(list, pos, totalCount)
    }

    override suspend fun getSubChannelList(
        uid: UserId, iPos: Long
    ): Pair<List<BaseData>, Long> {
        val list = ArrayList<BaseData>()
        var pos = -1L
        try {
            val rsp = service.getSubChannelList(uid, iPos).data as GetSubChannelListRsp
            KLog.info(TAG, "getSubChannelList rsp:${rsp.iRet}")
            if(rsp.iRet != 0){
                list.add(LoadFail(Exception("GetSubChannelListRsp iRet == ${rsp.iRet}")))
            }else {
                // Only the first page turns an empty channel list into a placeholder, and pos
                // stays -1 so the caller does not page further.
                if ((rsp.vChannelList.isNullOrEmpty() || rsp.vChannelList.size == 0) && iPos == 0L) {
                    list.add(SubscribeEmpty())
                    KLog.info(TAG, "getSubChannelList empty:${rsp.vChannelList}")
                } else {
                    pos = rsp.lPos
                    list.addAll(
                        if (rsp.vChannelList.isNullOrEmpty()) {
                            if (iPos == 0L) {
                                listOf(SubscribeEmpty())
                            } else {
                                emptyList()
                            }
                        } else {
                            // Keeps only channels that have at least one task and isDefault == 0.
                            // Their tasks are sorted by type value in ascending order. A channel
                            // with exactly one task becomes ChannelSingleVideo, and a channel with
                            // two or more becomes ChannelMultipleVideos.
                            rsp.vChannelList.filter { it.vTaskList.size > 0 }.filter { it.isDefault == 0 }.map {
                                val videoTypes =
                                    it.vTaskList.map { task -> VideoTaskInfo(task) }.sortedBy { task ->
                                        task.type.value
                                    }
                                if (it.vTaskList.size != 1) {
                                    ChannelMultipleVideos(it, videoTypes)
                                } else {
                                    ChannelSingleVideo(
                                        it,
                                        videoTypes,
                                    )
                                }
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            list.clear()
            list.add(LoadFail(e))
        }catch (e: Throwable){

        }finally {
            // Ensures the list is never empty. For example, a later page whose channels all have
            // isDefault 1 filters down to nothing, and it returns SubscribeEmpty with the server's
            // lPos.
            if(list.size == 0){
                list.addAll(listOf(SubscribeEmpty()))
            }
        }
        return Pair(list, pos)
    }

    /**
     * Gives true only when iRet is 0. Exceptions from the service or the cast are not caught.
     */
    override suspend fun subscribe(uid: UserId, toSubscribeUid: Long, toSubscribeRoomId: Long): Boolean {
        return (service.subscribe(
            uid, toSubscribeUid, toSubscribeRoomId
        ).data as SubscribeAnchorRsp).iRet == 0
    }

    override suspend fun unSubscribe(
        uid: UserId, toUnSubscribeUid: Long, toUnSubscribeRoomId: Long
    ): Boolean {
        return (service.unSubscribe(
            uid, toUnSubscribeUid, toUnSubscribeRoomId
        ).data as UnsubscribeAnchorRsp).iRet == 0
    }

    override suspend fun setChannelSubscribe(
        uid: UserId, channelIds: ArrayList<Long>, option: Int
    ): Boolean {
        // Sends every channel id in one request with the same option. Success means iRet is 0.
        return (service.setChannelSubscribe(uid, channelIds, option).data as SetChannelSubscribeRsp).iRet == 0
    }

    override suspend fun getAnchorTaskList(
        userId: UserId, anchorId: Long, iPos: Int,
        iPageSize: Int, iStatus: Int, companyId: Int, channelId: Long
    ): ProfileAnchorInfo {
        val list = ArrayList<BaseData>()
        // Stays null until the call succeeds. If the call fails before then, the fallback at the
        // end builds the result instead.
        var profileAnchorInfo: ProfileAnchorInfo? = null
        try {
            val anchorRsp = service.getAnchorTaskList(
                userId, anchorId, iPos, iPageSize, iStatus, companyId, channelId
            ).data as GetAnchorTaskListRsp
            if (anchorRsp.iRet != 0) {
                list.add(LoadFail(Exception("GetAnchorTaskListRsp iRet == ${anchorRsp.iRet}")))
                // On a server error there is no anchor and the cursor is -1.
                return ProfileAnchorInfo(-1, null, list)
            }
            // An empty first page still keeps the returned anchor so the profile header can show,
            // with LiveEmpty as the only item and -1 as the cursor.
            if (anchorRsp.vTaskList.size == 0 && iPos == 0 ) {
                list.add(LiveEmpty())
                profileAnchorInfo = ProfileAnchorInfo(-1, anchorRsp.tAnchor, list)
                return profileAnchorInfo
            }
            // Uses the server's iPos as the next cursor for later pages.
            profileAnchorInfo = ProfileAnchorInfo(anchorRsp.iPos, anchorRsp.tAnchor, list)
            list.addAll(anchorRsp.vTaskList.map {
                VideoTaskInfo(it)
            })
            if (iPos == 0 && anchorRsp.vTaskList.isNullOrEmpty()) {
                list.add(LiveEmpty())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            list.clear()
            list.add(LoadFail(e))
        }catch (e: Throwable){

        }
        // When an exception is caught before profileAnchorInfo is set, this returns a cursor of
        // -1, a null anchor and the list holding only LoadFail.
        return profileAnchorInfo?: ProfileAnchorInfo(-1, null, list)
    }

    override suspend fun getLiveChannelTaskList(
        userId: UserId, channelId: Long, iPos: Int, iPageSize: Int, lUid: Long
    ): ChannelDetail {
        val list = ArrayList<BaseData>()
        var pos = -1
        var channelCoverUrl = ""
        var channelIntro = ""
        var channelName = ""
        try {
            val rsp = service.getLiveChannelTaskList(
                userId, channelId, iPos, iPageSize, lUid
            ).data as GetLiveChannelTaskListRsp
            // The channel header fields are read before iRet is checked, so an error response
            // still supplies the cover, intro and name. They stay "" only when the call or cast
            // throws.
            channelCoverUrl = rsp.sChannelCoverUrl
            channelIntro = rsp.sChannelIntro
            channelName = rsp.sChannelName
            if(rsp.iRet != 0){
                list.add(LoadFail(Exception("GetLiveChannelTaskListRsp iRet == ${rsp.iRet}")))
            }else {
                // An empty first page shows SubscribeEmpty and keeps pos at -1. Later pages, even
                // empty ones, take the server's iPos.
                if (rsp.vTaskList.size == 0 && iPos == 0) {
                    list.add(SubscribeEmpty())
                } else {
                    pos = rsp.iPos
                    list.addAll(
                        rsp.vTaskList.map {
                            VideoTaskInfo(it)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            list.clear()
            list.add(LoadFail(e))
        }catch (e: Throwable){

        }
        return ChannelDetail(channelCoverUrl, channelIntro, list, pos, channelName)
    }

    override suspend fun getUserWatchHistory(
        userId: UserId,
        iPos: Int,
        iPageSize: Int
    ): Pair<List<BaseData>, Int> {
        val list = ArrayList<BaseData>()
        var pos = -1
        try {
            val rsp = service.getUserWatchHistory(userId, iPos, iPageSize).data as GetUserWatchHistoryRsp
            // Exactly one branch fills the list: one LoadFail for a non-zero iRet,
            // SubscribeEmpty(2) for an empty first page, or the mapped history entries.
            list.addAll(if(rsp.iRet != 0){
                listOf(LoadFail(Exception("GetUserWatchHistoryRsp iRet == ${rsp.iRet}")))
            } else if(rsp.vHistoryInfo.isNullOrEmpty() && iPos == 0){
                listOf(SubscribeEmpty(2))
            } else {
                // The cursor is updated only in the success branch, so errors and an empty first
                // page return -1.
                pos = rsp.iPos
                rsp.getVHistoryInfo().map {
                    // Each map key is multiplied by 1000 before it is stored, so a key of 1700
                    // becomes 1700000. The entries keep the map's iteration order.
                    WatchHistory(it.key * 1000, it.value)
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
            list.clear()
            list.add(LoadFail(e))
        }catch (e: Throwable){

        }
        // The caller gets the items together with the cursor for the next request, and -1 means no
        // cursor was read.
        return Pair(list, pos)
    }
}
