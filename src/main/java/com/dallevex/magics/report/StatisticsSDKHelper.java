/*
 * Wraps LiveStaticsicsSdk for live-room and replay-page sessions and for one-off custom events.
 * Static flags track which session is open: entering one kind leaves the other first, re-entering
 * with the same task id does nothing, and a different id ends the current session before starting
 * a new one. Each session installs a common field provider with the anchor, task and user ids and
 * is bracketed by chnStartUp and chnEndUp. Each enter, leave and report method returns early while
 * privacy authority is not granted.
 */
package com.dallevex.magics.report;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.duowan.Thor.GetUserInfoRsp;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.util.Util;

import java.util.HashMap;
import java.util.Map;

public class StatisticsSDKHelper {

    /**
     * Each enter method leaves the other kind of session before setting its own flag.
     */
    private static boolean isInLiveRoom = false;
    private static boolean isInReplayPage = false;
    /**
     * Task ids of the last entered sessions; leaving does not clear them, and they are compared
     * only while the matching session is open.
     */
    private static long ltask_id = 0; // 直播间任务id
    private static long replay_ltask_id = 0; // 回听间任务id

    private static final String TAG = "StatisticsSDKHelper";

    /**
     * The ltask_id parameter shadows the static field, so the field is written through the class
     * name.
     */
    public static void enterLiveRoom(final long anchorId, final long ltask_id, final long liveId) {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        if (isInLiveRoom) {
            // Same task while already in the room: the open session and its provider are kept as
            // they are.
            if (ltask_id == StatisticsSDKHelper.ltask_id) {
                return;
            }
            leaveLiveRoom();
        }

        if (isInReplayPage) {
            leaveReplayPage();
        }

        isInLiveRoom = true;
        // The user id is read once at entry, so the provider keeps that value even if login state
        // changes later; an empty id leaves magics_uid out.
        final String lZid = getLZid();
        LiveStaticsicsSdk.setLiveCommonFieldProvider(() -> {
            Map<String, String> map = new HashMap<>();

            map.put("ayyuid", String.valueOf(anchorId));
            map.put("ltask_id", String.valueOf(ltask_id));
            map.put("liveid", String.valueOf(liveId));
            map.put("isReplay", "0");
            if (!TextUtils.isEmpty(lZid)) {
                map.put("magics_uid", lZid);
            }

            return map;
        });
        LiveStaticsicsSdk.chnStartUp();
        StatisticsSDKHelper.ltask_id = ltask_id;
        KLog.info(TAG, "enterLiveRoom: ltask_id=%s", StatisticsSDKHelper.ltask_id);
    }

    public static void leaveLiveRoom() {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        // Leaving when no room is open does nothing, so repeated calls end the SDK session only
        // once.
        if (!isInLiveRoom) {
            return;
        }
        isInLiveRoom = false;
        LiveStaticsicsSdk.chnEndUp();
        KLog.info(TAG, "leaveLiveRoom: ltask_id=%s", ltask_id);
    }

    public static void enterReplayPage(final long anchorId, final long replay_ltask_id) {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }

        // Same rules as enterLiveRoom, with isReplay "1", the replay task id and no liveid.
        if (isInReplayPage) {
            if (replay_ltask_id == StatisticsSDKHelper.replay_ltask_id) {
                return;
            }
            leaveReplayPage();
        }

        if (isInLiveRoom) {
            leaveLiveRoom();
        }

        isInReplayPage = true;
        final String lZid = getLZid();
        LiveStaticsicsSdk.setLiveCommonFieldProvider(() -> {
            Map<String, String> map = new HashMap<>();

            map.put("ayyuid", String.valueOf(anchorId));
            map.put("ltask_id", String.valueOf(replay_ltask_id));
            map.put("isReplay", "1");
            if (!TextUtils.isEmpty(lZid)) {
                map.put("magics_uid", lZid);
            }

            return map;
        });
        LiveStaticsicsSdk.chnStartUp();
        StatisticsSDKHelper.replay_ltask_id = replay_ltask_id;
        KLog.info(TAG, "enterReplayPage:  ltask_id=%s", StatisticsSDKHelper.replay_ltask_id);
    }

    public static void leaveReplayPage() {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        // Returns without calling chnEndUp when no replay page is open.
        if (!isInReplayPage) {
            return;
        }
        isInReplayPage = false;
        LiveStaticsicsSdk.chnEndUp();
        KLog.info(TAG, "leaveReplayPage:  ltask_id=%s", replay_ltask_id);
    }

    /**
     * 有效活跃
     */
    static void reportEffectiveEvent() {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        LiveStaticsicsSdk.reportEvent(StatisticsConstants.Effective, "", getCommonProp(), null);
    }

    /**
     * 真实注册
     */
    static void reportRegisterEvent() {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        LiveStaticsicsSdk.reportEvent(StatisticsConstants.Register, "", getCommonProp(), null);
    }

    /**
     * 开齐推流
     */
    static void reportBeginLiveEvent(boolean isSuccess, String errorCode) {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        Map<String, String> props = getCommonProp();
        // errorcode is always set here, even on success.
        props.put("is_success", isSuccess ? "1" : "0");
        props.put("errorcode", errorCode);
        LiveStaticsicsSdk.reportEvent(StatisticsConstants.BeginLive, "", props, null);
    }

    /**
     * 回听间拉流
     */
    static void reportReplayEvent(long taskId, long channelId, long companyId, String taskName, String channelName,
                                  String companyName, boolean isSuccess) {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        Map<String, String> props = getCommonProp();
        props.put("taskId", String.valueOf(taskId));
        props.put("channelId", String.valueOf(channelId));
        props.put("companyId", String.valueOf(companyId));
        props.put("task_name", taskName);
        props.put("channel_name", channelName);
        props.put("company_name", companyName);
        props.put("is_success", isSuccess ? "1" : "0");
        LiveStaticsicsSdk.reportEvent(StatisticsConstants.ReplayRoomPullFlow, "", props, null);
    }

    /**
     * 直播间拉流
     */
    static void reportLiveEvent(long channelId, long companyId, String taskName, String channelName,
                                String companyName, boolean isSuccess, long consumeTime, String errorCode) {
        if (isPrivacyAuthorityNotAwarded()) {
            return;
        }
        Map<String, String> props = getCommonProp();
        props.put("channelId", String.valueOf(channelId));
        props.put("companyId", String.valueOf(companyId));
        props.put("task_name", taskName);
        props.put("channel_name", channelName);
        props.put("company_name", companyName);
        props.put("is_success", isSuccess ? "1" : "0");
        props.put("consume_time", String.valueOf(consumeTime));
        // Unlike begin-live, errorcode is added only when the pull failed, and this event is sent
        // through reportLiveEvent.
        if (!isSuccess) {
            props.put("errorcode", errorCode);
        }
        LiveStaticsicsSdk.reportLiveEvent(StatisticsConstants.LiveRoomPullFlow, "", "", props, null);
    }

    public static void acceptPrivacyAuthority() {
        // Sets the SDK's privacy flag; the gate below reads Util.isPrivacyAuthority rather than a
        // local flag.
        LiveStaticsicsSdk.setPrivacyAuthority(true);
    }

    public static boolean isPrivacyAuthorityNotAwarded() {
        return !Util.isPrivacyAuthority();
    }

    /**
     * Every custom event starts from a new map holding islogin "1" or "0", which callers then
     * extend.
     */
    private static Map<String, String> getCommonProp() {
        Map<String, String> props = new HashMap<>();
        props.put("islogin", String.valueOf(ServiceCenter.getService(ILoginModule.class).isLogin() ? 1 : 0));
        return props;
    }

    /**
     * Returns "" when logged out or when no user info response has arrived yet, so the caller
     * leaves magics_uid out.
     */
    private static String getLZid() {
        if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
            LiveData<GetUserInfoRsp> userInfoRspLiveData = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp();
            if (userInfoRspLiveData.getValue() != null) {
                return String.valueOf(userInfoRspLiveData.getValue().lZid);
            }
        }
        return "";
    }
}
