/*
 * Declares the calls other modules make into the live feature. These cover opening the live room,
 * replay, streaming and feedback screens, building the live task list fragment, and storing or
 * reading the user, current room and helper data through setter and getter pairs.
 */
package com.dallevex.magics.live.api;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;

public interface ILiveModule {
    void init(Context context);

    void toLiveRoom(Context context, long sid,long subSid, AnchorInfo anchorInfo);

    void toReplayRoom(Context context, long uid, long vid);

    void toLiveStream(Context context, LiveTaskInfo liveTaskInfo, GetUserInfoRsp mUserInfoRsp);

    void toProblemFeedbackActivity(Context context);

    Fragment generateLiveTaskListFragment();

    GetUserInfoRsp getPersonInfo();

    void setPersonInfo(GetUserInfoRsp info);

    UserId getUserId();

    void setUserInfo(long uid, String phoneNumber);

    void setCurrentLiveRoomInfo(GetLiveChannelInfoV2Rsp rsp);

    GetLiveChannelInfoV2Rsp getCurrentLiveRoomInfo();

    long getHelperUid();

    void setHelperAnchorUid(long uid);

    void initBeauty(Application context);
}
