/*
 * Runs a live room screen. It loads channel details from the server and publishes them, plus
 * derived state, as LiveData for the UI; the derived state covers subscription relation, online
 * users, task list paging, sign-up status and chat word limit. It also reacts to server push
 * notices that arrive as EventBus events. init must be called first: it records the anchor,
 * channel and task ids and queries channel info. onAuthSuccess then starts room data once: the
 * enter event, the heartbeat loop, the first task page and the user profile. Network callbacks may
 * run off the main thread, so results are posted to mMainHandler or set with postValue. onCleared
 * sends the leave event, stops the heartbeat and drops every registration.
 */
package com.dallevex.magics.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.Custom.SignUpSuccessEvent;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelInfoV2Req;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.GetOnlineUserListReq;
import com.duowan.Thor.GetOnlineUserListRsp;
import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeForbidChat;
import com.duowan.Thor.NoticeKickUser;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.Thor.NoticeLiveStart;
import com.duowan.Thor.NoticeLiveStat;
import com.duowan.Thor.NoticeLiveTaskStart;
import com.duowan.Thor.NoticeOpenExProgram;
import com.duowan.Thor.NoticeTaskOptionsChange;
import com.duowan.Thor.NoticeUserEnterRoom;
import com.duowan.Thor.NoticeUserLeaveRoom;
import com.duowan.Thor.OnUserHeartBeatReq;
import com.duowan.Thor.OnUserHeartBeatRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.UserEventReq;
import com.duowan.Thor.UserEventRsp;
import com.duowan.Thor.UserId;
import com.duowan.Thor.UserInfo;
import com.duowan.Thor.UserOnline;
import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.duowan.Thor.api.HomePageServant;
import com.duowan.Thor.api.LiveOnlineServant;
import com.duowan.Thor.api.LiveServant;
import com.duowan.Thor.api.RelationServant;
import com.duowan.Thor.api.UserServant;
import com.duowan.ZX.AudienceReceiveFinishMsg;
import com.duowan.ZX.AudienceReceiveStartMsg;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UdbUtil;
import com.dallevex.magice.util.broadcast.BroadcastHandler;
import com.dallevex.magice.util.broadcast.LinkStateChangeEvent;
import com.dallevex.magics.base.BaseVideoViewModel;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.event.LeaveRoomEvent;
import com.dallevex.magics.live.event.PauseEvent;
import com.dallevex.magics.live.event.QueryChannelInfoEvent;
import com.dallevex.magics.live.event.RefreshSetLayoutEvent;
import com.dallevex.magics.live.event.StopLiveEvent;
import com.dallevex.magics.live.miniapp.MiniAppSingInfo;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.magics.login.api.event.ModifyCompanyEvent;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.multithreaddownload.util.ListUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LiveRoomViewModel extends BaseVideoViewModel {
    private static final String TAG = "LiveRoomViewModel";
    /**
     * Delay between heartbeat sends, in milliseconds: 10 * 1000 = 10000, used by both postDelayed
     * calls in sendHeartBeat.
     */
    private static final int HEART_GAP = 10 * 1000;
    private static final String HOST = "https://wsapi.example/?leaf_http_func=EnterpriseManage::em_miniprogram::get_user_live_sign_status::get_user_live_sign_status";
    private static final String HOST_TEST = "https://testws.example/?leaf_http_func=EnterpriseManage::em_miniprogram::get_user_live_sign_status::get_user_live_sign_status";
    private static final String CHARSET = "utf-8";

    /**
     * Returns the task id stored by init, which all room requests and notice filters use.
     */
    public long getlTaskId() {
        return lTaskId;
    }

    /**
     * Picked once when the view model is built. querySingStatus posts to this endpoint, and the
     * test one is used when RuntimeInfo reports a test environment.
     */
    private String singHost = RuntimeInfo.isTestEnv() ? HOST_TEST : HOST;

    /**
     * Bound to the main looper, so network callbacks can hand work to the thread where
     * LiveData.setValue is allowed, and the heartbeat runnable runs there too.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<GetLiveChannelInfoV2Rsp> mLiveChannelInfoV2 = new MutableLiveData<>();
    private MutableLiveData<Integer> mChannelRelation = new MutableLiveData<>();
    private MutableLiveData<VerifyLiveRoomEncryptionRsp> mVerifyLiveRoomEncryptionRsp = new MutableLiveData<>();
    /**
     * Paging cursor for the task list. 0 asks for the first page, and each successful page stores
     * the server's next iPos here.
     */
    private MutableLiveData<Integer> mIPos = new MutableLiveData<>();
    /**
     * One list instance is mutated in place by enter and leave notices and by online list
     * refreshes, then set again to notify observers.
     */
    MutableLiveData<List<UserOnline>> mUserOnlineList = new MutableLiveData<>();
    /**
     * Total audience count. NoticeLiveStat overwrites it; channel info only seeds it while the
     * value is 0 or below.
     */
    private MutableLiveData<Integer> mTotalOnlineUser = new MutableLiveData<>();
    private ConcurrentHashMap<Long, UserOnline> userOnlineHashMap = new ConcurrentHashMap<>();
    private MutableLiveData<List<LiveTaskInfo>> mLiveTaskInfoList = new MutableLiveData<>();
    /**
     * Set by init and replaced by rsp.tAnchor whenever a channel response carries one. Its lUid
     * and lRoomId go into enter, leave, online list and heartbeat requests, so it must be non-null
     * before those run.
     */
    AnchorInfo tAnchorInfo;
    /**
     * Handle of the delayed refresh scheduled by a LIVE_DETAIL notice, kept so stopRefreshInfoTask
     * can cancel it.
     */
    private ScheduledFuture<?> refreshInfoFuture;

    /**
     * Sign-up state from querySingStatus, reset to (0, 0) when an audience finish message arrives.
     */
    private MutableLiveData<MiniAppSingInfo> mSingUp = new MutableLiveData<>();
    private MutableLiveData<Boolean> mStartSignNotice = new MutableLiveData<>();
    private MutableLiveData<GetUserInfoRsp> getUserInfoRsp = new MutableLiveData<>();
    private MutableLiveData<NoticeOpenExProgram> noticeOpenExProgram = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSignedUp = new MutableLiveData<>();
    /**
     * Chat length limit, taken from iMaxChatWord in channel info and overridden by SpeakWordLimit
     * notices.
     */
    private MutableLiveData<Integer> speakWordLimit = new MutableLiveData<>();
    private MutableLiveData<UserEventRsp> userEventRsp = new MutableLiveData<>();
    ILoginModule iLoginModule;
    /**
     * Only created when the user was not logged in at init, and removed in onCleared because
     * observeForever has no lifecycle to detach it.
     */
    Observer<LoginState> loginStateObserver;

    public LiveRoomViewModel() {
        EventBusManager.register(this);
    }

    /**
     * Must run before other methods: iLoginModule and tAnchorInfo are dereferenced by most of
     * them. Stores the ids in inherited fields and captures the current userId.
     */
    public void init(AnchorInfo info, long channelId, long taskId) {
        tAnchorInfo = info;
        lChannelId = channelId;
        lTaskId = taskId;
        iLoginModule = ServiceCenter.getService(ILoginModule.class);
        userId = iLoginModule.getUserId();

        //尚未登录时，监听登录状态变化
        if (!iLoginModule.isLogin()) {
            // On a later login, userId is refreshed. If auth already succeeded, the room was
            // entered under the earlier identity, so a leave with uid 0 is sent, then an enter
            // with the new id, then the profile is fetched. Before auth, only userId changes, and
            // initRoomData later uses it.
            loginStateObserver = loginState -> {
                KLog.info(TAG, "init login:" + loginState.mIsLogin + ", authResult:" + mAuthSuccess);
                if (loginState.mIsLogin) {
                    userId = iLoginModule.getUserId();
                    if (mAuthSuccess) {
                        sendOutUserEvent(0);
                        sendEnterUserEvent();
                        getPersonUserInfo();

                    }
                }

            };
            // observeForever keeps this observer firing regardless of any UI lifecycle until
            // onCleared removes it.
            iLoginModule.getLoginState().observeForever(loginStateObserver);
        }

        // Channel info is requested at once, before login or auth is known; the result drives
        // later steps.
        queryLiveChannelInfoV2();
    }

    /**
     * mAuthSuccess guards initRoomData so it runs at most once per view model; repeated calls only
     * log.
     */
    public void onAuthSuccess() {
        KLog.info(TAG, "onAuthSuccess!");
        if (!mAuthSuccess) {
            mAuthSuccess = true;
            initRoomData();
        }
    }

    /**
     * 登录后，直播间重新请求channelInfo最新数据
     */
    public void reQueryChannelAfterLogin() {
        KLog.info(TAG, "reQueryChannelAfterLogin login:" + iLoginModule.isLogin());
        if (iLoginModule.isLogin()) {
            userId = iLoginModule.getUserId();
            queryLiveChannelInfoV2();
            getPersonUserInfo();
        }
    }

    /**
     * 鉴权成功后初始化直播间数据
     */
    private void initRoomData() {
        // Starting values matter. Relation -1 matches no case in changeRelation, so toggling does
        // nothing until channel info arrives. The empty list gives enter and leave notices
        // something to mutate. Cursor 0 makes the first task query fetch page one. Total 0 lets
        // the next channel response seed the count.
        mChannelRelation.setValue(-1);
        mUserOnlineList.setValue(new ArrayList<>());
        mIPos.setValue(0);
        mTotalOnlineUser.setValue(0);
        getTaskImages();
        getTaskPoster();
        // Registers for room broadcasts by task id; onCleared unregisters with the same id.
        BroadcastHandler.getInstance().register(lTaskId);
        // The enter event goes first; its response triggers the online list query. The heartbeat's
        // first beat follows HEART_GAP later.
        sendEnterUserEvent();
        sendHeartBeat();
        queryLiveTaskInfoList();
        getPersonUserInfo();
    }

    public boolean getAuthResult() {
        return mAuthSuccess;
    }

    /**
     * With no callback, results go to LiveData on the main thread; an empty password reuses the
     * one already verified.
     */
    public void queryLiveChannelInfoV2() {
        queryLiveChannelInfoV2(null, "");
    }

    public void queryLiveChannelInfoV2(String passWord) {
        queryLiveChannelInfoV2(null, passWord);
    }

    public void queryLiveChannelInfoV2(NSCallback<GetLiveChannelInfoV2Rsp> callBack) {
        queryLiveChannelInfoV2(callBack, "");
    }

    /**
     * Shared request path for all overloads. A non-null callback takes over response handling
     * entirely. A null callback updates module state and every LiveData that depends on channel
     * info.
     */
    public void queryLiveChannelInfoV2(NSCallback<GetLiveChannelInfoV2Rsp> callBack, String passWord) {
        long start = System.currentTimeMillis();
        GetLiveChannelInfoV2Req request = new GetLiveChannelInfoV2Req();
        request.tId = UdbUtil.createRequestUserId(userId);
        request.lChannelId = lChannelId;
        request.lTaskId = lTaskId;
        // An empty argument falls back to the stored mPassWord. Example: after "abc" verified
        // once, a plain refresh sends "abc" again. A non-empty argument is always sent as given.
        request.sPassWord = (TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(mPassWord)) ? mPassWord : passWord;
        NS.get(HomePageServant.class).getLiveChannelInfoV2(request).enqueue(new NSCallback<GetLiveChannelInfoV2Rsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveChannelInfoV2Rsp> nsResponse) {
                long end = System.currentTimeMillis();
                GetLiveChannelInfoV2Rsp rsp = nsResponse.getData();
                KLog.info(TAG, " queryLiveChannelInfoV2 = " + rsp.toString());
                //有外部回调时直接在当前线程回调，否则在主线程更新数据
                if (callBack != null) {
                    callBack.onResponse(nsResponse);
                } else {
                    mMainHandler.post(() -> {
                        // Module state is updated before mLiveChannelInfoV2.setValue, and
                        // observers fire synchronously on setValue, so they already see the new
                        // token, room info and helper.
                        ServiceCenter.getService(ILiveModule.class).setUserInfo(userId.lUid, rsp.sToken);
                        ServiceCenter.getService(ILiveModule.class).setCurrentLiveRoomInfo(rsp);
                        if (rsp.tHelper != null) {
                            ServiceCenter.getService(ILiveModule.class).setHelperAnchorUid(rsp.tHelper.lUid);
                        }

                        // VR mode is applied before observers are told about the new response.
                        preSetVrModel(rsp);

                        if (rsp.tAnchor != null) {
                            tAnchorInfo = rsp.tAnchor;
                        }
                        mLiveChannelInfoV2.setValue(rsp);

                        // Any non-zero iRet posts LeaveRoomEvent after the response has been
                        // published, including a failed password check.
                        if (rsp.iRet != 0) {
                            EventBusManager.post(new LeaveRoomEvent());
                        }
                        speakWordLimit.setValue(rsp.iMaxChatWord);
                        mChannelRelation.setValue(rsp.iRelation);
                        // Seeds the total only while it is set and 0 or below. Before initRoomData
                        // the value is null and nothing happens. Example: total 0 and iOnlineCount
                        // 37 gives 37; a later stat notice of 40 then blocks a response of 38.
                        if (mTotalOnlineUser.getValue() != null && mTotalOnlineUser.getValue() <= 0) {
                            mTotalOnlineUser.setValue(rsp.iOnlineCount);
                        }
                        // Only calls with an explicit password publish a verify result. mPassWord
                        // is replaced only when iRet is 0, so a wrong entry never overwrites a
                        // working password.
                        if (!TextUtils.isEmpty(passWord)) {
                            VerifyLiveRoomEncryptionRsp verifyLiveRoomEncryptionRsp = new VerifyLiveRoomEncryptionRsp();
                            verifyLiveRoomEncryptionRsp.iRet = rsp.iRet;
                            mVerifyLiveRoomEncryptionRsp.setValue(verifyLiveRoomEncryptionRsp);
                            if (rsp.iRet == 0) {
                                mPassWord = passWord;
                            }
                        }
                    });
                }
                // Reported on the callback thread for both paths; duration is the time from
                // request build to response arrival.
                MonitorManager.reportApiEvent("getlivechannelinfo", true, "", String.valueOf(lTaskId),
                        String.valueOf(lChannelId), "",
                        rsp.iRet, (end-start), String.valueOf(rsp.iCompanyId));
            }

            @Override
            public void onError(NSException e) {
                long end = System.currentTimeMillis();
                KLog.error(TAG, "queryLiveChannelInfoV2", e);
                // Failures report code 0 and no company id. Cached LiveData keeps its last value;
                // only an external callback hears about the error.
                MonitorManager.reportApiEvent("getlivechannelinfo", false, e.getMessage(),
                        String.valueOf(lTaskId),
                        String.valueOf(lChannelId), "",
                        0, (end-start), null);
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onCancelled() {
                KLog.error(TAG, "queryLiveChannelInfoV2 cancelled!");
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    /**
     * A value that was never set counts as not signed up.
     */
    public boolean isSignedUp() {
        boolean signedUp = (isSignedUp.getValue() != null && isSignedUp.getValue());
        KLog.info(TAG, "isSignedUp :" + signedUp);
        return signedUp;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeTaskOptionsChange(NoticeTaskOptionsChange notice) {
        KLog.info(TAG, "onNoticeTaskOptionsChange: iType=%d, iValue=%d", notice.iType, notice.iValue);
        switch (notice.iType) {
            case LiveRoomConstant.NoticeTaskOptionsChangeType.LIVE_DETAIL:
                // Each LIVE_DETAIL notice schedules its own re-query three seconds later on the
                // shared executor; only the latest future is kept for cancelling.
                refreshInfoFuture = RuntimeInfo.getScheduledExecutorService().schedule(new Runnable() {
                    @Override
                    public void run() {
                        queryLiveChannelInfoV2();
                    }
                }, 3, TimeUnit.SECONDS);
                ToastUtil.showToastCenter("管理员更新了信息，3秒后刷新页面");
                break;
            case LiveRoomConstant.NoticeTaskOptionsChangeType.SignUp:
                // Sign-up changes are ignored until the first channel response has been cached.
                if (mLiveChannelInfoV2.getValue() == null) {
                    return;
                }
                //iValue非0时先暂停播放，再重新查询频道信息
                if (notice.iValue != 0) {
                    EventBusManager.post(new PauseEvent());
                }
                queryLiveChannelInfoV2();
                break;
            case LiveRoomConstant.NoticeTaskOptionsChangeType.SpeakWordLimit:
                // The notice value wins until the next channel response sets iMaxChatWord again.
                speakWordLimit.setValue(notice.getIValue());
                break;
            default:
                break;
        }
    }

    /**
     * Called from onCleared so a pending delayed refresh does not query after the view model is
     * gone; cancel(true) also interrupts it if already running.
     */
    public void stopRefreshInfoTask() {
        if (refreshInfoFuture != null && !refreshInfoFuture.isCancelled()) {
            refreshInfoFuture.cancel(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSignUpSuccessEvent(SignUpSuccessEvent event) {
        queryLiveChannelInfoV2();
    }

    /**
     * Verification reuses the channel query. The non-empty password makes its result appear in
     * mVerifyLiveRoomEncryptionRsp.
     */
    public void verifyLiveRoomEncryption(String sPassWord) {
        queryLiveChannelInfoV2(sPassWord);
    }

    /**
     * iOpt comes from changeRelation: 1 when the current relation is 0, and 0 when it is 1. The
     * request carries a one-element channel list.
     */
    private void subscribeChannel(int iOpt) {
        long start = System.currentTimeMillis();
        SetChannelSubscribeReq request = new SetChannelSubscribeReq();
        request.tId = userId;
        request.vChannelId = new ArrayList<>(Collections.singleton(lChannelId));
        request.iOpt = iOpt;
        request.lTaskId = lTaskId;
        NS.get(RelationServant.class).setChannelSubscribe(request).enqueue(new NSCallback<SetChannelSubscribeRsp>() {
            @Override
            public void onResponse(NSResponse<SetChannelSubscribeRsp> response) {
                long end = System.currentTimeMillis();
                SetChannelSubscribeRsp rsp = response.getData();
                mMainHandler.post(() -> {
                    KLog.info(TAG, " subscribeChannel iRet:" + rsp.iRet);
                    GetLiveChannelInfoV2Rsp channelInfoV2Rsp = mLiveChannelInfoV2.getValue();
                    if (rsp.iRet == 0 && channelInfoV2Rsp != null) {
                        // On success the cached response is edited in place so its iRelation
                        // matches the server, and the relation LiveData is updated.
                        channelInfoV2Rsp.iRelation = rsp.iOpt;

                        mChannelRelation.setValue(channelInfoV2Rsp.iRelation);
                        // Subscribing lifts a CHANNEL_STATE_UNSUBSCRIBE block: iRet is set to 0
                        // and the same object is republished, so observers render the room as open
                        // without a new query.
                        if (rsp.iOpt == 1 && channelInfoV2Rsp.iRet == LiveRoomConstant.CHANNEL_STATE_UNSUBSCRIBE) {
                            channelInfoV2Rsp.iRet = 0;
                            mLiveChannelInfoV2.setValue(channelInfoV2Rsp);
                        }
                        // Unsubscribing from a channel with iAuthType 1 stops playback with reason
                        // 2 and re-queries, so the server decides what the room shows next.
                        if (rsp.iOpt == 0 && channelInfoV2Rsp.iAuthType == 1) {
                            EventBusManager.post(new StopLiveEvent(2));
                            queryLiveChannelInfoV2();
                        }
                    }
                });
                MonitorManager.reportApiEvent("setchannelsubscribe", true, "", String.valueOf(lTaskId),
                        String.valueOf(lChannelId), "",
                        rsp.iRet, (end-start), String.valueOf(mLiveChannelInfoV2.getValue().iCompanyId));
            }

            @Override
            public void onError(NSException e) {
                // Errors are reported with code -4 and zero duration.
                MonitorManager.reportApiEvent("setchannelsubscribe", false, "", String.valueOf(lTaskId),
                        String.valueOf(lChannelId), "",
                        -4, 0, null);
                KLog.error(TAG, " subscribeChannel " + e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Type 1 marks entering, and the leave variants send 0. postValue is used because the callback
     * thread is not known to be main.
     */
    private void sendEnterUserEvent() {
        NS.get(LiveOnlineServant.class).onUserEvent(new UserEventReq(UdbUtil.createRequestUserId(userId), tAnchorInfo.lUid, tAnchorInfo.lRoomId, 1, lChannelId, lTaskId)).enqueue(new NSCallback<UserEventRsp>() {
            @Override
            public void onResponse(NSResponse<UserEventRsp> response) {
                KLog.info(TAG, " sendEnterUserEvent iRet = " + response.getData().iRet);
                userEventRsp.postValue(response.getData());

                ArrayList<MessageInfo> vMsgList = response.getData().vMsgList;
                // Messages from the enter response go to msgListCallback only when the list is
                // non-empty and a callback is set. The call happens on the network callback
                // thread.
                if (!ListUtils.isEmpty(vMsgList) && msgListCallback != null) {
                    msgListCallback.onGetMsgList(vMsgList);
                }

                //向服务端发送直播间内用户上线通知后，重新查询最新在线人数
                queryUserOnlineList();
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " sendEnterUserEvent onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Leave event for the current identity, sent from onCleared; its response is published like
     * the enter response.
     */
    private void sendOutUserEvent() {
        NS.get(LiveOnlineServant.class).onUserEvent(new UserEventReq(UdbUtil.createRequestUserId(userId), tAnchorInfo.lUid, tAnchorInfo.lRoomId, 0, lChannelId, lTaskId)).enqueue(new NSCallback<UserEventRsp>() {
            @Override
            public void onResponse(NSResponse<UserEventRsp> response) {
                KLog.info(TAG, " sendOutUserEvent iRet = " + response.getData().iRet);

                userEventRsp.postValue(response.getData());
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " sendOutUserEvent onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * 切换账号等情况
     * @param oldUid   切换账号前的uid值
     */
    private void sendOutUserEvent(long oldUid) {
        // The request id is built from the current userId, then lUid is overwritten with oldUid,
        // so the leave is filed under the earlier account. Its result is only logged.
        UserId oldUserId = UdbUtil.createRequestUserId(userId);
        oldUserId.lUid = oldUid;
        NS.get(LiveOnlineServant.class).onUserEvent(new UserEventReq(oldUserId, tAnchorInfo.lUid,
                tAnchorInfo.lRoomId, 0, lChannelId, lTaskId)
        ).enqueue(new NSCallback<UserEventRsp>() {
            @Override
            public void onResponse(NSResponse<UserEventRsp> response) {
                KLog.info(TAG, " sendOutUserEvent iRet = " + response.getData().iRet);
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " sendOutUserEvent onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Runs the blocking HTTP call off the main thread. Example body for channel 12, task 34, uid
     * 56: {"channelId":12,"taskId":34,"uid":"56"}, with the ids as numbers and uid as a string.
     */
    public void querySingStatus() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                String requestBody = "{\"channelId\":" + lChannelId + ",\"taskId\":" + lTaskId + ",\"uid\":\"" + userId.lUid +"\"}";
                int hasSigned = 0;
                int signStatus = 0;
                try {
                    KLog.info(TAG, "requestBody:" + requestBody + ", host:" + singHost);
                    byte[] result = NetWorkRequest.httpRequest(singHost, requestBody.getBytes(),
                            userId.sToken);
                    if (result != null && result.length > 0) {
                        String rsp = new String(result, CHARSET);
                        // The reply is nested. Its "@ret" field is a JSON string with "success"
                        // and "data", and "data" is again a JSON string with "signed" and
                        // "signStatus". A missing "@ret" gives "", which makes JSONObject throw,
                        // so the defaults stay.
                        String text = new JSONObject(rsp).optString("@ret", "");
                        JSONObject  jsonObject = new JSONObject(text);
                        boolean success = jsonObject.optBoolean("success", false);
                        if (success) {
                            String body = jsonObject.optString("data", "");
                            if (body.length() > 0) {
                                JSONObject bodyObject = new JSONObject(body);
                                hasSigned = bodyObject.optInt("signed", 0);
                                signStatus = bodyObject.optInt("signStatus", 0);
                            }
                        }
                        KLog.info(TAG, "requestBody rsp:" + rsp + ". success:" + success + ", hasSinged:"
                                + hasSigned + ", sigStatus:" + signStatus);
                    }
                } catch (Exception e) {
                    KLog.info(TAG, "querySingStatus Exception:", e);
                } finally {
                    int hasSignedRsp = hasSigned;
                    int signStatusRsp = signStatus;
                    mMainHandler.post(() -> mSingUp.setValue(new MiniAppSingInfo(hasSignedRsp, signStatusRsp)));
                }

            }

        });
    }

    /**
     * Skipped when logged out. Asks with the login module's current id rather than userId, and
     * publishes and stores the profile only when iRet is 0.
     */
    public void getPersonUserInfo() {
        if (!iLoginModule.isLogin()) {
            KLog.info(TAG, " getPersonUserInfo not login!");
            return;
        }
        NS.get(UserServant.class).getUserInfo(new GetUserInfoReq(iLoginModule.getUserId())).enqueue(new NSCallback<GetUserInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetUserInfoRsp> response) {
                GetUserInfoRsp userInfoRsp = response.getData();

                KLog.info(TAG, " getPersonUserInfo onResponse:" + userInfoRsp.toString());
                if (userInfoRsp.iRet == 0) {
                    getUserInfoRsp.postValue(userInfoRsp);
                    ServiceCenter.getService(ILiveModule.class).setPersonInfo(userInfoRsp);
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " getPersonUserInfo onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Resetting the cursor makes the next page replace the list; loadMore keeps the cursor and
     * appends.
     */
    public void refreshData() {
        mIPos.setValue(0);
        queryLiveTaskInfoList();
    }

    public void loadMore() {
        queryLiveTaskInfoList();
    }

    private void queryLiveTaskInfoList() {
        // The cursor is read at send time and captured, so the response decides replace or append
        // by the position it asked for. mIPos must already hold a value, as initRoomData and
        // refreshData ensure. Pages hold up to 50 tasks.
        final int reqPos = mIPos.getValue();
        NS.get(LiveServant.class).getLiveChannelTaskList(new GetLiveChannelTaskListReq(UdbUtil.createRequestUserId(userId), lChannelId, 50, reqPos, 0, 0)).enqueue(new NSCallback<GetLiveChannelTaskListRsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveChannelTaskListRsp> response) {
                mMainHandler.post(() -> {
                    GetLiveChannelTaskListRsp rsp = response.getData();
                    if (rsp.getIRet() == 0) {
                        // Later pages are appended to the same list instance, which is then set
                        // again to notify observers; a first page starts a new list.
                        List<LiveTaskInfo> list = (mLiveTaskInfoList.getValue() == null || reqPos == 0) ? new ArrayList<>() : mLiveTaskInfoList.getValue();
                        list.addAll(rsp.vTaskList);
                        mLiveTaskInfoList.setValue(list);
                        // A failed response leaves the cursor unchanged, so loadMore asks for the
                        // same page again.
                        mIPos.setValue(rsp.iPos);
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " queryLiveTaskInfoList onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    private void queryUserOnlineList() {
        // Order 0 is the only order this class requests.
        getUserOnlineList(0);
    }

    private void getUserOnlineList(int order) {
        // The request is issued from the main thread. Its response is posted back there before the
        // shared list is cleared and refilled in place, then set again to notify observers.
        mMainHandler.post(() -> NS.get(LiveOnlineServant.class).getOnlineUserList(new GetOnlineUserListReq(UdbUtil.createRequestUserId(userId), tAnchorInfo.lUid, tAnchorInfo.lRoomId, order, lChannelId, lTaskId)).enqueue(new NSCallback<GetOnlineUserListRsp>() {
            @Override
            public void onResponse(NSResponse<GetOnlineUserListRsp> response) {
                mMainHandler.post(() -> {
                    GetOnlineUserListRsp rsp = response.getData();
                    List<UserOnline> onlineList = mUserOnlineList.getValue();
                    if (onlineList == null) {
                        onlineList = new ArrayList<>();
                    }
                    onlineList.clear();
                    onlineList.addAll(rsp.vUserList);
                    mUserOnlineList.setValue(onlineList);
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " getUserOnlineList onError :", e);
            }

            @Override
            public void onCancelled() {
            }
        }));
    }

    /**
     * Self-rescheduling heartbeat task. It is created once and reused so removeCallbacks in
     * onCleared matches the exact instance posted.
     */
    private Runnable mSendHeartBeat;

    private void sendHeartBeat() {
        if (mSendHeartBeat == null) {
            // Each run sends a heartbeat of type 1 for the anchor's room and reposts itself after
            // HEART_GAP whatever the result; responses are ignored.
            mSendHeartBeat = () -> {
                NS.get(LiveOnlineServant.class).onUserHeartBeat(new OnUserHeartBeatReq(UdbUtil.createRequestUserId(userId), 1, tAnchorInfo.lRoomId)).enqueue(new NSCallback<OnUserHeartBeatRsp>() {
                    @Override
                    public void onResponse(NSResponse<OnUserHeartBeatRsp> response) {
                    }

                    @Override
                    public void onError(NSException e) {
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
                mMainHandler.postDelayed(mSendHeartBeat, HEART_GAP);
            };
        }
        // Starts the chain with a delay, so the first beat goes out 10 seconds after initRoomData,
        // the only caller, which the auth guard runs once.
        mMainHandler.postDelayed(mSendHeartBeat, HEART_GAP);
    }

    public void changeRelation() {
        // Toggles subscription: relation 1 unsubscribes, 0 subscribes, and -1 or any other value
        // does nothing.
        switch (mChannelRelation.getValue()) {
            case 1:
                subscribeChannel(0);
                break;
            case 0:
                subscribeChannel(1);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeUserEnterRoom(NoticeUserEnterRoom notice) {
        // Merges newly entered users into the shared list. Known users are skipped via isSameUser.
        // The helper goes to the head; other non-zero uids go just after the helper, or first if
        // the helper is not at the head; uid 0 users go to the end. Example: [H, A] plus uid 9
        // gives [H, 9, A], then a uid 0 guest gives [H, 9, A, guest].
        Boolean isChanged = false;
        List<UserOnline> onlineList = mUserOnlineList.getValue();
        for (UserInfo info : notice.vUser) {
            Boolean isExistUser = false;
            for (UserOnline userOnline : onlineList) {
                if (isSameUser(info, userOnline)) {
                    isExistUser = true;
                    break;
                }
            }
            if (!isExistUser) {
                isChanged = true;
                int insertIndex = onlineList.size() > 0 && onlineList.get(0).lUid == getHelperInfoUid() ? 1 : 0;
                boolean isAdd2HeadList = info.lUid == getHelperInfoUid();
                boolean isAdd2VipList = info.lUid != 0;
                UserOnline userOnline = new UserOnline(info.lUid, info.lRoomId, info.eGender, info.sNick, info.sAvatarUrl, info.iAge, info.sSignature, info.iUserType);
                if (isAdd2HeadList) {
                    onlineList.add(0, userOnline);
                } else if (isAdd2VipList) {
                    onlineList.add(insertIndex, userOnline);
                } else {
                    onlineList.add(userOnline);
                }
            }
        }
        // The list is mutated in place either way; setValue runs only when something was added, so
        // observers are not woken for nothing.
        if (isChanged) {
            mUserOnlineList.setValue(onlineList);
        }
    }

    /**
     * Uid 0 entries can only be told apart by room id, so both fields must match. Non-zero users
     * match on uid alone.
     */
    private boolean isSameUser(UserInfo info, UserOnline userOnline) {
        if (info.lUid == 0) {
            return userOnline.lUid == info.lUid && userOnline.lRoomId == info.lRoomId;
        } else {
            return userOnline.lUid == info.lUid;
        }
    }

    /**
     * Returns -1 when there is no cached response, no helper, or a helper with uid 0. This keeps
     * uid 0 guests from being treated as the helper when placing new entries.
     */
    public long getHelperInfoUid() {
        return (getLiveChannelInfoLiveDataV2().getValue() == null || getLiveChannelInfoLiveDataV2().getValue().tHelper == null) ? -1 :
                getLiveChannelInfoLiveDataV2().getValue().tHelper.lUid == 0 ? -1 : getLiveChannelInfoLiveDataV2().getValue().tHelper.lUid;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeUserLeaveRoom(NoticeUserLeaveRoom notice) {
        // For each leaving user only the first matching entry is removed; the break also stops the
        // loop before indexes shift past the removal.
        Boolean isChanged = false;
        List<UserOnline> onlineList = mUserOnlineList.getValue();
        for (UserInfo info : notice.vUser) {
            for (int index = 0; index < onlineList.size(); index++) {
                UserOnline userOnline = onlineList.get(index);
                if (isSameUser(info, userOnline)) {
                    isChanged = true;
                    onlineList.remove(index);
                    break;
                }
            }
        }
        if (isChanged) {
            mUserOnlineList.setValue(onlineList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveStat(NoticeLiveStat notice) {
        KLog.info(TAG, "onNoticeLiveStat : " + notice.toString());
        // Overwrites the total unconditionally. Once it is positive, later channel responses no
        // longer seed it.
        mTotalOnlineUser.setValue(notice.iOnlineCount);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveEnd(NoticeLiveEnd noticeLiveEnd) {
        // Any live end notice re-queries, without the id filter used for task start.
        queryLiveChannelInfoV2();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveTaskStart(NoticeLiveTaskStart notice) {
        KLog.info(TAG, "onNoticeLiveTaskStart : " + notice.toString());
        // Only a start for this room's task and channel triggers a refresh.
        if (notice.lTaskId == lTaskId && notice.lChannelId == lChannelId) {
            queryLiveChannelInfoV2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveTaskStartAgain(NoticeLiveStart notice) {
        KLog.info(TAG, "onNoticeLiveTaskStartAgain : " + notice.toString());
        GetLiveChannelInfoV2Rsp rsp = mLiveChannelInfoV2.getValue();
        if (rsp == null) {
            return;
        }
        // A restart is handled only when the cached state is finished or interrupted and the ids
        // match. The layout refresh event is posted before the re-query.
        if ((rsp.iStatus == LiveRoomConstant.LIVE_TASK_FINISH || rsp.iStatus == LiveRoomConstant.LIVE_TASK_INTERRUPT) && notice.lTaskId == lTaskId && notice.lChannelId == lChannelId) {
            EventBusManager.post(new RefreshSetLayoutEvent());
            queryLiveChannelInfoV2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeKickUser(NoticeKickUser notice) {
        KLog.info(TAG, "onNoticeKickUser receive msg : " + notice);
        // Only a kick aimed at the current user stops playback, with reason 1 as opposed to 2 on
        // unsubscribe, and then re-queries.
        if (notice.lKickUid == userId.lUid) {
            EventBusManager.post(new StopLiveEvent(1));
            queryLiveChannelInfoV2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyCompanyEvent(ModifyCompanyEvent event) {
        KLog.info(TAG, "onModifyCompanyEvent");
        // Picks up the identity after the company change. The channel is re-queried only when the
        // cached response was blocked by CHANNEL_STATE_NOT_COMPANY_AUTH.
        userId = iLoginModule.getUserId();
        GetLiveChannelInfoV2Rsp rsp = mLiveChannelInfoV2.getValue();
        if (rsp != null && rsp.iRet == LiveRoomConstant.CHANNEL_STATE_NOT_COMPANY_AUTH) {
            queryLiveChannelInfoV2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLinkStateChange(LinkStateChangeEvent event) {
        KLog.info(TAG, "onLinkStateChange status = " + event.status);
        if (event.status == 4) {
            // The callback form leaves cached state alone and only re-broadcasts the current
            // forbid-chat flag as a NoticeForbidChat of type 0. It uses the response's anchor uid,
            // falling back to tAnchorInfo, and posts from the network callback thread.
            queryLiveChannelInfoV2(new NSCallback<GetLiveChannelInfoV2Rsp>() {
                @Override
                public void onResponse(NSResponse<GetLiveChannelInfoV2Rsp> response) {
                    GetLiveChannelInfoV2Rsp rsp = response.getData();
                    NoticeForbidChat noticeForbidChat = new NoticeForbidChat();
                    noticeForbidChat.lUid = rsp.tAnchor != null ? rsp.tAnchor.lUid : tAnchorInfo.lUid;
                    noticeForbidChat.isForbidChat = rsp.isForbidChat;
                    noticeForbidChat.iType = 0;
                    noticeForbidChat.lChannelId = lChannelId;
                    noticeForbidChat.lTaskId = lTaskId;
                    EventBusManager.post(noticeForbidChat);
                }

                @Override
                public void onError(NSException e) {

                }

                @Override
                public void onCancelled() {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAudienceReceiveStartMsg(AudienceReceiveStartMsg audienceReceiveStartMsg) {
        KLog.info(TAG, "onAudienceReceiveStartMsg : " + audienceReceiveStartMsg.toString());
        // Raises the start-sign flag; no shown code sets it back to false.
        mStartSignNotice.setValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAudienceReceiveFinishMsg(AudienceReceiveFinishMsg audienceReceiveFinishMsg) {
        KLog.info(TAG, "onAudienceReceiveFinishMsg : " + audienceReceiveFinishMsg.toString());
        // Clears sign-up info to (0, 0) through the main handler, so it lands after work already
        // queued there.
        mMainHandler.post(() -> mSingUp.setValue(new MiniAppSingInfo(0, 0)));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeOpenExProgram(NoticeOpenExProgram noticeOpenExProgram) {
        KLog.info(TAG, "onNoticeOpenExProgram: " + noticeOpenExProgram);
        // Passed on only when the notice's task and channel match the cached channel response, so
        // nothing passes before the first response arrives.
        if (mLiveChannelInfoV2.getValue() != null && mLiveChannelInfoV2.getValue().lTaskId == noticeOpenExProgram.lTaskId && mLiveChannelInfoV2.getValue().lChannelId == noticeOpenExProgram.lChannelId) {
            this.noticeOpenExProgram.setValue(noticeOpenExProgram);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryChannelInfoEvent(QueryChannelInfoEvent event) {
        KLog.info(TAG, "onQueryChannelInfoEvent!");
        queryLiveChannelInfoV2();
    }

    public LiveData<GetLiveChannelInfoV2Rsp> getLiveChannelInfoLiveDataV2() {
        return mLiveChannelInfoV2;
    }

    public LiveData<List<UserOnline>> getUserOnlineList() {
        return mUserOnlineList;
    }

    public LiveData<List<LiveTaskInfo>> getLiveTaskInfoList() {
        return mLiveTaskInfoList;
    }

    public LiveData<Integer> getRelation() {
        return mChannelRelation;
    }

    /**
     * Hands out the mutable cursor, so callers can change paging directly.
     */
    public MutableLiveData<Integer> getmIPos() {
        return mIPos;
    }

    public LiveData<VerifyLiveRoomEncryptionRsp> getVerifyLiveRoomEncryptionRsp() {
        return mVerifyLiveRoomEncryptionRsp;
    }

    public AnchorInfo getAnchorInfo() {
        return tAnchorInfo;
    }

    public LiveData<Integer> getTotalUserNum() {
        return mTotalOnlineUser;
    }

    public LiveData<MiniAppSingInfo> getSignUpStatus() {
        return mSingUp;
    }

    public LiveData<Boolean> getStartSingNotice() {
        return mStartSignNotice;
    }

    public MutableLiveData<GetUserInfoRsp> getGetUserInfoRsp() {
        return getUserInfoRsp;
    }

    public MutableLiveData<NoticeOpenExProgram> getNoticeOpenExProgram() {
        return noticeOpenExProgram;
    }

    public MutableLiveData<Integer> getSpeakWordLimit() {
        return speakWordLimit;
    }

    public MutableLiveData<UserEventRsp> getUserEventRsp() {
        return userEventRsp;
    }

    /**
     * Outside these cases the earlier VR mode stays in effect.
     */
    private void preSetVrModel(GetLiveChannelInfoV2Rsp rsp) {
        //iAuthStep为0或请求成功时，使用接口返回的VR模式
        if(rsp.iAuthStep==0 || rsp.iRet == 0){
            setVrModel(rsp.iVrType);
        }
    }

    /**
     * True only with a cached successful response whose status is playing.
     */
    public boolean isLiving() {
        return mLiveChannelInfoV2.getValue() != null && mLiveChannelInfoV2.getValue().iRet == 0 && mLiveChannelInfoV2.getValue().iStatus == LiveRoomConstant.LIVE_TASK_PLAYING;
    }

    @Override
    protected void onCleared() {
        // Teardown: cancel the delayed refresh, send the leave while tAnchorInfo and userId are
        // still set, stop the heartbeat chain and detach the login observer. It then unregisters
        // the broadcast for the same task id, and finally stops EventBus delivery.
        super.onCleared();
        stopRefreshInfoTask();
        sendOutUserEvent();
        mMainHandler.removeCallbacks(mSendHeartBeat);
        if (loginStateObserver != null) {
            iLoginModule.getLoginState().removeObserver(loginStateObserver);
        }
        BroadcastHandler.getInstance().unRegister(lTaskId);

        EventBusManager.unRegister(this);
    }

    /**
     * Optional receiver for messages returned by the enter event; it is called on the network
     * callback thread.
     */
    private MsgListCallback msgListCallback;

    public void setMsgListCallback(MsgListCallback msgListCallback) {
        this.msgListCallback = msgListCallback;
    }

    public interface MsgListCallback {
        void onGetMsgList(List<MessageInfo> msgList);
    }

    /**
     * 是否是横屏播放
     *
     * @return true 则横屏
     */
    public boolean isLandscapeLive() {
        // False while no channel response is cached.
        return mLiveChannelInfoV2.getValue() != null && mLiveChannelInfoV2.getValue().iScreenStyle == LiveRoomConstant.ScreenStyle.LANDSCAPE;
    }
}
