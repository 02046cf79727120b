/*
 * Backs a replay room screen: it loads one channel's replay record for a channel and task,
 * publishes the anchor, title, subscription relation, task list and at most ten replay URLs
 * through LiveData, and tracks which URL is playing. init stores the ids and user, watches login
 * if the user is logged out, sends the first record query and registers for events, so it must run
 * before the other methods. Every network callback posts its LiveData writes to the main handler,
 * and a record response can in turn trigger the task list query. Password checks, sign-up, company
 * change and admin notices all lead back to the same record query, and onCleared undoes the event,
 * login and broadcast registrations.
 */
package com.dallevex.magics.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.Custom.SignUpSuccessEvent;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelRecordV2Req;
import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.LiveRecord;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.NoticeTaskOptionsChange;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.duowan.Thor.api.HomePageServant;
import com.duowan.Thor.api.LiveServant;
import com.duowan.Thor.api.RelationServant;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UdbUtil;
import com.dallevex.magice.util.broadcast.BroadcastHandler;
import com.dallevex.magics.base.BaseVideoViewModel;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.event.LeaveRoomEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.magics.login.api.event.ModifyCompanyEvent;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ReplayRoomViewModel extends BaseVideoViewModel {

    private static final String TAG = "ReplayRoomViewModel";
    /**
     * Holds the delayed refresh scheduled by onNoticeTaskOptionsChange so stopRefreshInfoTask can
     * cancel it; each new schedule overwrites it, so only the latest one can be cancelled.
     */
    private ScheduledFuture<?> refreshInfoFuture;

    /**
     * Network callbacks may run off the main thread, and LiveData.setValue must run on the main
     * looper, so the callbacks post their writes through this handler.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<GetLiveChannelRecordV2Rsp> mRecordInfoV2 = new MutableLiveData<>();
    private MutableLiveData<AnchorInfo> mAnchorInfo = new MutableLiveData<>();
    private MutableLiveData<Integer> mChannelRelation = new MutableLiveData<>();
    private MutableLiveData<String> mLiveTitle = new MutableLiveData<>();

    private MutableLiveData<VerifyLiveRoomEncryptionRsp> mVerifyLiveRoomEncryptionRsp = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSignedUp = new MutableLiveData<>();
    private MutableLiveData<List<LiveTaskInfo>> mLiveTaskInfoList = new MutableLiveData<>();
    private MutableLiveData<String[]> mReplayUrls = new MutableLiveData<>();
    private MutableLiveData<ArrayList<LiveRecord>> mRecordList = new MutableLiveData<>();
    /**
     * Starts at 0 so the navigation methods can unbox getValue without a null check; it is an
     * index into mReplayUrls.
     */
    private MutableLiveData<Integer> mPlayIndex = new MutableLiveData<>(0);
    ILoginModule iLoginModule;
    /**
     * Stays null when the user was already logged in at init; onCleared removes it only when it is
     * set.
     */
    private Observer<LoginState> loginStateObserver;

    /**
     * The record query runs at once even when logged out; the observer later refreshes userId and
     * queries again only if authorization has already succeeded. observeForever is not tied to a
     * lifecycle, so onCleared must remove the observer.
     */
    public void init(long lChannelId, long lTaskId) {
        iLoginModule = ServiceCenter.getService(ILoginModule.class);
        userId = iLoginModule.getUserId();
        this.lTaskId = lTaskId;
        this.lChannelId = lChannelId;
        if (!iLoginModule.isLogin()) {
            loginStateObserver = loginState -> {
                KLog.info(TAG, "init login:" + loginState.mIsLogin + ", authResult:" + mAuthSuccess);
                if (loginState.mIsLogin) {
                    userId = iLoginModule.getUserId();
                    if (mAuthSuccess) {
                        queryLiveChannelRecordV2();
                    }
                }
            };
            iLoginModule.getLoginState().observeForever(loginStateObserver);
        }
        queryLiveChannelRecordV2();
        // Turns on the @Subscribe handlers below; onCleared unregisters.
        EventBusManager.register(this);
    }

    /**
     * The mAuthSuccess guard makes images, poster and broadcast registration happen once per view
     * model even if this is called repeatedly. It also sets the flag that the login observer
     * checks.
     */
    public void onAuthSuccess() {
        KLog.info(TAG, "onAuthSuccess!");
        if (!mAuthSuccess) {
            mAuthSuccess = true;
            getTaskImages();
            getTaskPoster();
            BroadcastHandler.getInstance().register(lTaskId);
        }
    }

    /**
     * userId is refreshed first because the request's tId is built from it.
     */
    public void reQueryChannelAfterLogin() {
        KLog.info(TAG, "reQueryChannelAfterLogin login:" + iLoginModule.isLogin());
        if (iLoginModule.isLogin()) {
            userId = iLoginModule.getUserId();
            queryLiveChannelRecordV2();
        }
    }

    public long getChannelId() {
        return lChannelId;
    }

    public long getTaskId() {
        return lTaskId;
    }

    public void queryLiveChannelRecordV2() {
        queryLiveChannelRecordV2("");
    }

    /**
     * A non-empty password marks a verification attempt. With an empty password and a stored
     * mPassWord, the stored one is sent; a given password always wins.
     */
    public void queryLiveChannelRecordV2(String password) {
        final long start = System.currentTimeMillis();
        GetLiveChannelRecordV2Req request = new GetLiveChannelRecordV2Req();
        request.tId = UdbUtil.createRequestUserId(userId);
        request.lChannelId = lChannelId;
        request.lTaskId = lTaskId;
        // fall back to the last verified password when none is given
        request.sPassWord = TextUtils.isEmpty(password) && !TextUtils.isEmpty(mPassWord) ? mPassWord : password;
        NS.get(HomePageServant.class).getLiveChannelRecordV2(request).enqueue(new NSCallback<GetLiveChannelRecordV2Rsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveChannelRecordV2Rsp> nsResponse) {
                final long end = System.currentTimeMillis();
                final GetLiveChannelRecordV2Rsp rsp = nsResponse.getData();
                KLog.info(TAG, "queryLiveChannelRecordV2 response:" + rsp);
                // The monitor report below runs on the callback thread right away, so it can be
                // sent before these LiveData writes happen.
                mMainHandler.post(() -> {
                    mRecordInfoV2.setValue(rsp);
                    preSetVrModel(rsp);
                    // Only iRet 0 fills the replay lists; any other code posts LeaveRoomEvent.
                    if(rsp.iRet == 0){
                        setReplayUrls(rsp.vRecordList);
                    }else {
                        EventBusManager.post(new LeaveRoomEvent());
                    }
                    // The header data is published when iRet is 0 or iAuthStep is 0 or 2. For
                    // example, iRet 5 with iAuthStep 2 still sets the anchor and title even though
                    // LeaveRoomEvent was posted. mAnchorInfo must be set before
                    // queryLiveTaskInfoList, which sends nothing while it is null.
                    if (rsp.iRet == 0 || rsp.iAuthStep == 0 || rsp.iAuthStep == 2) {
                        mAnchorInfo.setValue(rsp.tAnchor);
                        mLiveTitle.setValue(rsp.sLiveTitle);
                        mChannelRelation.setValue(rsp.iRelation);
                        queryLiveTaskInfoList();
                    }
                    // Only calls with an explicit password produce a verify result, and it carries
                    // just the copied iRet. The password is kept only on iRet 0, so later
                    // parameterless queries reuse it.
                    if (!TextUtils.isEmpty(password)) {
                        VerifyLiveRoomEncryptionRsp verifyLiveRoomEncryptionRsp = new VerifyLiveRoomEncryptionRsp();
                        verifyLiveRoomEncryptionRsp.iRet = rsp.iRet;
                        mVerifyLiveRoomEncryptionRsp.setValue(verifyLiveRoomEncryptionRsp);
                        if (rsp.iRet == 0) {
                            mPassWord = password;
                        }
                    }
                });
                // The elapsed time runs from request creation to response arrival, not including
                // the main-thread work.
                MonitorManager.reportApiEvent("getlivechannelrecord", true, "",
                        String.valueOf(lTaskId), String.valueOf(lChannelId), "",
                        rsp.iRet, end - start, String.valueOf(rsp.iCompanyId));
            }

            @Override
            public void onError(NSException e) {
                final long end = System.currentTimeMillis();
                // A failure reports 0 as the return code and a null company id; no LiveData
                // changes, so observers keep their last values.
                MonitorManager.reportApiEvent("getlivechannelrecord", false, e.getMessage(), String.valueOf(lTaskId),
                        String.valueOf(lChannelId), "", 0, end - start, null);
                KLog.info(TAG, "queryLiveChannelRecord onError:" + e);
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "queryLiveChannelRecord onCancelled:");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSignUpSuccessEvent(SignUpSuccessEvent signUpSuccessEvent) {
        // Reloads the record so the room reflects the new sign-up state.
        queryLiveChannelRecordV2();
    }

    /**
     * 关注
     * @param subscribe 1 关注 0 取关
     */
    private void subscribeChannel(int subscribe) {
        // The request carries a single-channel list holding this room's channel.
        ArrayList<Long> channels = new ArrayList<>();
        channels.add(lChannelId);
        NS.get(RelationServant.class).setChannelSubscribe(new SetChannelSubscribeReq(UdbUtil.createRequestUserId(userId),
                channels, subscribe, lTaskId)).enqueue(new NSCallback<SetChannelSubscribeRsp>() {
            @Override
            public void onResponse(NSResponse<SetChannelSubscribeRsp> nsResponse) {
                SetChannelSubscribeRsp rsp = nsResponse.getData();
                mMainHandler.post(() -> {
                    // On success the relation is set to the requested value, not to anything read
                    // from the response. The record is fetched again when the response's iOpt is 1
                    // and the last record result was CHANNEL_STATE_UNSUBSCRIBE, or iOpt is 0 and
                    // iAuthType is 1, so mRecordInfoV2 follows the new relation.
                    if (rsp.iRet == 0) {
                        mChannelRelation.setValue(subscribe);
                        GetLiveChannelRecordV2Rsp getLiveChannelRecordV2Rsp = mRecordInfoV2.getValue();
                        if (getLiveChannelRecordV2Rsp != null) {
                            if ((rsp.iOpt == 1 && getLiveChannelRecordV2Rsp.iRet == LiveRoomConstant.CHANNEL_STATE_UNSUBSCRIBE)
                                    || (rsp.iOpt == 0 && getLiveChannelRecordV2Rsp.iAuthType == 1)) {
                                queryLiveChannelRecordV2();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, " subscribeChannel " + e);
            }

            @Override
            public void onCancelled() {
                KLog.error(TAG, " subscribeChannel onCancelled!");
            }
        });
    }

    /**
     * Runs only once anchor info is set; otherwise no request is sent. Errors are only logged and
     * the list keeps its old value.
     */
    private void queryLiveTaskInfoList() {
        AnchorInfo anchorInfo = mAnchorInfo.getValue();
        if (anchorInfo != null) {
            GetLiveChannelTaskListReq request = new GetLiveChannelTaskListReq(UdbUtil.createRequestUserId(userId), lChannelId, 50, 0, 0, 0);
            NS.get(LiveServant.class).getLiveChannelTaskList(request).enqueue(new NSCallback<GetLiveChannelTaskListRsp>() {
                @Override
                public void onResponse(NSResponse<GetLiveChannelTaskListRsp> nsResponse) {
                    mMainHandler.post(() -> {
                        // getData is read inside the main-thread runnable, so a failing result
                        // code simply leaves the list unchanged.
                        GetLiveChannelTaskListRsp rsp = nsResponse.getData();
                        if (rsp.getIRet() == 0) {
                            mLiveTaskInfoList.setValue(rsp.vTaskList);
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
    }

    /**
     * Verification is the record query with a password; the outcome arrives through
     * getVerifyLiveRoomEncryptionRsp.
     */
    public void verifyLiveRoomEncryption(String password) {
        queryLiveChannelRecordV2(password);
    }


    /**
     * Keeps the first ten records in order: 14 records give ten entries, and 3 give three. Null
     * input leaves the previous values in place, and mPlayIndex is not reset here. postValue
     * delivers the new values later, even on the main thread, so a hasNextUrl call right after may
     * still see the old array.
     */
    public void setReplayUrls(ArrayList<LiveRecord> liveRecords){
        if (liveRecords == null) {
            return;
        }
        int max = Math.min(liveRecords.size(), 10);
        ArrayList<LiveRecord> records = new ArrayList<>();
        String[] urls = new String[max];
        for (int i = 0; i < max; i++) {
            records.add(liveRecords.get(i));
            urls[i] = liveRecords.get(i).sUrl;
        }
        mRecordList.postValue(records);
        mReplayUrls.postValue(urls);
    }

    public MutableLiveData<GetLiveChannelRecordV2Rsp> getRecordInfo() {
        return mRecordInfoV2;
    }

    public MutableLiveData<AnchorInfo> getAnchorInfo() {
        return mAnchorInfo;
    }

    public LiveData<Integer> getRelation() {
        return mChannelRelation;
    }

    public MutableLiveData<String> getLiveTitle() {
        return mLiveTitle;
    }

    public void changeRelation() {
        // Toggles the relation: 0 subscribes and 1 unsubscribes. Any other value throws
        // IllegalStateException, and a relation with no value yet fails when it is unboxed, so
        // this needs a record response first.
        switch (mChannelRelation.getValue()) {
            case 0:
                subscribeChannel(1);
                break;
            case 1:
                subscribeChannel(0);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mChannelRelation.getValue());
        }
    }


    public LiveData<List<LiveTaskInfo>> getLiveTaskInfoList() {
        return mLiveTaskInfoList;
    }

    public MutableLiveData<String[]> getReplayUrls() {
        return mReplayUrls;
    }

    public MutableLiveData<ArrayList<LiveRecord>> getRecordList() {
        return mRecordList;
    }

    public MutableLiveData<Integer> getPlayIndex(){
        return mPlayIndex;
    }

    public LiveData<VerifyLiveRoomEncryptionRsp> getVerifyLiveRoomEncryptionRsp() {
        return mVerifyLiveRoomEncryptionRsp;
    }

    public void setPlayIndex(int index){
        mPlayIndex.setValue(index);
    }

    /**
     * With three URLs, index 1 gives next index 2, which is below 3, so true; index 2 gives false.
     */
    public boolean hasNextUrl() {
        int index = mPlayIndex.getValue() + 1;
        String[] urls = mReplayUrls.getValue();
        return urls != null && index < urls.length;
    }

    public boolean hasLastUrl() {
        // Only checks that the index is above 0; it does not compare the index with the array
        // length.
        int index = mPlayIndex.getValue();
        String[] urls = mReplayUrls.getValue();
        return urls != null && index > 0;
    }

    /**
     * At the last URL this wraps: with three URLs and index 2 it resets to 0 and returns urls[0].
     * With no URLs it returns null through playFirstUrl.
     */
    public String playNext() {
        int index = mPlayIndex.getValue() + 1;
        String[] urls = mReplayUrls.getValue();
        if (urls != null && index < urls.length) {
            mPlayIndex.setValue(index);
            return urls[index];
        }
        return playFirstUrl();
    }

    /**
     * Does not wrap: at index 0 it returns null and leaves the index unchanged.
     */
    public String playLast() {
        int index = mPlayIndex.getValue() - 1;
        String[] urls = mReplayUrls.getValue();
        if (urls != null && index >= 0 && index < urls.length) {
            mPlayIndex.setValue(index);
            return urls[index];
        }
        return null;
    }

    /**
     * Returns null with the index unchanged when there are no URLs.
     */
    public String playFirstUrl() {
        String[] urls = mReplayUrls.getValue();
        if (urls != null && urls.length > 0) {
            mPlayIndex.setValue(0);
            return urls[0];
        }
        return null;
    }

    /**
     * The VR type is applied when iAuthStep is 0 or iRet is 0; it is called before the iRet
     * branch, so it is applied even when LeaveRoomEvent follows.
     */
    private void preSetVrModel(GetLiveChannelRecordV2Rsp rsp) {
        if (rsp.iAuthStep == 0 || rsp.iRet == 0) {
            setVrModel(rsp.iVrType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyCompanyEvent(ModifyCompanyEvent event) {
        KLog.info(TAG, "onModifyCompanyEvent");
        // userId is refreshed first so any re-query uses the new company identity. The record is
        // re-queried only if the last result was CHANNEL_STATE_NOT_COMPANY_AUTH; with no record
        // yet, nothing happens.
        userId = iLoginModule.getUserId();
        GetLiveChannelRecordV2Rsp liveChannelRecordV2Rsp = mRecordInfoV2.getValue();
        if (liveChannelRecordV2Rsp != null) {
            if (liveChannelRecordV2Rsp.iRet == LiveRoomConstant.CHANNEL_STATE_NOT_COMPANY_AUTH) {
                queryLiveChannelRecordV2();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeTaskOptionsChange(NoticeTaskOptionsChange change) {
        KLog.info(TAG, "onNoticeTaskOptionsChange: iType=%d, iValue=%d", change.iType, change.iValue);
        // Type 0 schedules a re-query in 3 seconds and shows a toast. The query runs on the
        // executor thread, but its response work still goes through the main handler.
        if (change.iType == 0) {
            // The cast selects the Runnable overload of schedule for the overloaded method
            // reference.
            refreshInfoFuture = RuntimeInfo.getScheduledExecutorService().schedule((Runnable) this::queryLiveChannelRecordV2, 3, TimeUnit.SECONDS);
            ToastUtil.showToastCenter("管理员更新了信息，3秒后刷新页面");
        }
    }

    /**
     * cancel(true) may interrupt a running query; cancelling a task that has already finished just
     * returns false.
     */
    public void stopRefreshInfoTask() {
        if (refreshInfoFuture != null && !refreshInfoFuture.isCancelled()) {
            refreshInfoFuture.cancel(true);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The pending refresh is cancelled and events are unregistered so nothing queries this
        // model after it is cleared.
        stopRefreshInfoTask();
        EventBusManager.unRegister(this);
        if (loginStateObserver != null) {
            iLoginModule.getLoginState().removeObserver(loginStateObserver);
        }
        // Runs even if onAuthSuccess never registered the task.
        BroadcastHandler.getInstance().unRegister(lTaskId);
    }
}
