/*
 * Runs one live-stream session for a task as a ViewModel. init stores the task and user info,
 * starts a heartbeat loop on the main looper and registers for broadcasts and event-bus notices.
 * beginLive and stopLive call LiveServant and publish their results through LiveData, and later
 * heartbeats reuse the live id from the begin response. Network results are posted to mMainHandler
 * so that setValue runs on the main thread. onCleared stops the heartbeat and unregisters, and it
 * reads mCurrentTaskInfo, so init must have run first.
 */
package com.dallevex.magics.mint.viewmode;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.BeginLiveReq;
import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.EndLiveReq;
import com.duowan.Thor.EndLiveRsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.Thor.NoticeLiveStat;
import com.duowan.Thor.OnLiveHeartBeatReq;
import com.duowan.Thor.OnLiveHeartBeatRsp;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveServant;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.broadcast.BroadcastHandler;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.config.ResolutionOptions;
import com.dallevex.magics.mint.config.ResolutionParam;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.wrapper.HYSdkApplication;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LiveStreamViewMode extends ViewModel {
    private static final String TAG = "LiveStreamViewMode";

    /**
     * Gap between heartbeats in milliseconds: 10 * 1000 = 10000, so one beat every 10 seconds.
     */
    private static final int HEART_GAP = 10 * 1000;

    /**
     * Set by init; beginLive, stopLive and onCleared dereference it, so calling any of them before
     * init throws a NullPointerException.
     */
    public LiveTaskInfo mCurrentTaskInfo;
    public GetUserInfoRsp userInfoRsp;

    /**
     * Used both to schedule the heartbeat and to move callback results onto the main thread, where
     * LiveData.setValue is required.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    //直播开始返回的结果
    private MutableLiveData<BeginLiveRsp> mBeginLiveRsp = new MutableLiveData<>();

    //当前是否在直播
    private MutableLiveData<Boolean> mBeginLive = new MutableLiveData<>(false);

    //停止直播惩罚
    private MutableLiveData<Boolean> mReceiveStopLivePunish = new MutableLiveData<>();

    //直播结束通知
    private MutableLiveData<NoticeLiveEnd> mLiveEndNotice = new MutableLiveData<>();

    //在线人数
    private MutableLiveData<Integer> mTotalOnlineUser = new MutableLiveData<>(0);

    /**
     * Captured once in init and read only by the heartbeat runnable; beginLive and stopLive fetch
     * the id again on each call.
     */
    private UserId userId;
    /**
     * Built lazily by sendHeartBeat; the same instance reschedules itself and is the key passed to
     * removeCallbacks in onCleared.
     */
    private Runnable mSendHeartBeat;

    //是否正在请求开始直播
    public volatile boolean isRequestLiving = false;
    //选择的码率
    public ResolutionParam mSelectParam = ResolutionOptions.SuperParam;

    /**
     * True only when the stored resolution type equals the type of ResolutionOptions.AutoParam.
     */
    public boolean isAutoResolution = false;

    public LiveStreamViewMode() {
        // Both fields come from the same stored type, so the SuperParam default of mSelectParam is
        // replaced by whatever getResolutionByType returns.
        isAutoResolution = SharedPreferenceManager.getResolutionType() == ResolutionOptions.AutoParam.getResolution();
        mSelectParam = ResolutionOptions.getResolutionByType(SharedPreferenceManager.getResolutionType());
    }

    /**
     * The first heartbeat fires HEART_GAP after this call, not immediately; the broadcast
     * registration here is undone in onCleared with the same task id.
     */
    public void init(LiveTaskInfo taskInfo, GetUserInfoRsp userInfoRsp) {
        this.mCurrentTaskInfo = taskInfo;
        this.userInfoRsp = userInfoRsp;
        userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        sendHeartBeat();
        BroadcastHandler.getInstance().register(taskInfo.lTaskId);
        EventBusManager.register(this);
    }

    public void beginLive(boolean isLandscape) {
        final UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();

        // Every callback path below clears this flag, including the punished response, the error
        // and the cancel.
        isRequestLiving = true;
        KLog.info(TAG, "beginLive req!");

        BeginLiveReq beginLiveReq = new BeginLiveReq();
        beginLiveReq.tId = userId;
        // Room id and task id both carry lTaskId.
        beginLiveReq.lRoomId = mCurrentTaskInfo.lTaskId;
        beginLiveReq.lTaskId = mCurrentTaskInfo.lTaskId;
        beginLiveReq.lChannelId = mCurrentTaskInfo.lChannelId;
        // Screen style is 0 for landscape and 1 for portrait.
        beginLiveReq.iScreenStyle = isLandscape ? 0 : 1;
        NS.get(LiveServant.class).beginLive(beginLiveReq)
                .enqueue(new NSCallback<BeginLiveRsp>() {
                    @Override
                    public void onResponse(NSResponse<BeginLiveRsp> response) {
                        // If the stop-live punishment flag is set when the response arrives, the
                        // response is dropped. The flag is reset with postValue because this may
                        // run off the main thread, and mBeginLive and mBeginLiveRsp keep their
                        // values.
                        if (mReceiveStopLivePunish.getValue() != null && mReceiveStopLivePunish.getValue()) {
                            mReceiveStopLivePunish.postValue(false);
                            isRequestLiving = false;
                            //关播惩罚期间不允许再直播
                            return;
                        }

                        final BeginLiveRsp beginLiveRsp = response.getData();
                        KLog.info(TAG, "beginLive onResponse :" + beginLiveRsp);
                        // The response is published before mBeginLive, so an observer that reacts
                        // to getBeginLive turning true can already read the response.
                        mMainHandler.post(() -> {
                            mBeginLiveRsp.setValue(beginLiveRsp);
                            // An iRet of 0 counts as success: the token is handed to the SDK for
                            // this uid, the live flag turns true and the virtual service starts;
                            // any other value leaves the flag false.
                            if (beginLiveRsp.iRet == 0) {
                                HYSdkApplication.getInstance().setUserInfo(userId.lUid, beginLiveRsp.sToken);
                                mBeginLive.setValue(true);
                                VirtualServiceImpl.getInstance().startLive();
                            } else {
                                mBeginLive.setValue(false);
                            }
                            isRequestLiving = false;
                            // Reporting runs after isRequestLiving is cleared, and its exceptions
                            // are caught so they do not escape the posted runnable.
                            try {
                                MonitorManager.getInstance().reportStartLiveEvent(beginLiveRsp.iRet == 0, String.valueOf(beginLiveRsp.iRet));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onError(NSException e) {
                        KLog.error(TAG, "beginLive ERROR", e);
                        mMainHandler.post(() -> {
                            // A new empty BeginLiveRsp is published so observers of
                            // getBeginLiveRsp still receive a value when the request fails.
                            mBeginLiveRsp.setValue(new BeginLiveRsp());
                            mBeginLive.setValue(false);
                            isRequestLiving = false;
                        });
                    }

                    @Override
                    public void onCancelled() {
                        KLog.error(TAG, "beginLive onCancelled!");
                        mMainHandler.post(() -> {
                            mBeginLiveRsp.setValue(new BeginLiveRsp());
                            mBeginLive.setValue(false);
                            isRequestLiving = false;
                        });
                    }
                });

    }



    public void stopLive() {
        final UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();

        KLog.info(TAG, "stopLive req!");

        EndLiveReq endLiveReq = new EndLiveReq(userId, mCurrentTaskInfo.lTaskId, mCurrentTaskInfo.lChannelId, mCurrentTaskInfo.lTaskId);
        NS.get(LiveServant.class).endLive(endLiveReq)
                .enqueue(new NSCallback<EndLiveRsp>() {
                    @Override
                    public void onResponse(NSResponse<EndLiveRsp> response) {
                        final EndLiveRsp endLiveRsp = response.getData();
                        KLog.info(TAG, "stopLive onResponse :" + endLiveRsp);
                        // Only a response clears the live flag and stops the virtual service;
                        // after an error or a cancel, mBeginLive stays as it was.
                        mMainHandler.post(() -> mBeginLive.setValue(false));
                        VirtualServiceImpl.getInstance().stopLive();
                    }

                    @Override
                    public void onError(NSException e) {
                        KLog.error(TAG, "stopLive ERROR", e);
                    }

                    @Override
                    public void onCancelled() {
                        KLog.error(TAG, "stopLive onCancelled!");
                    }
                });
    }


    /**
     * 发送心跳
     */
    private void sendHeartBeat() {
        // The runnable is created once, but each call to this method posts it again, and each
        // posted copy keeps rescheduling itself.
        if (mSendHeartBeat == null) {
            mSendHeartBeat = () -> {
                // Status is 2 while live and 1 otherwise. Only while live are the live id and the
                // selected bitrate attached.
                boolean onLive = mBeginLive.getValue() != null && mBeginLive.getValue();
                OnLiveHeartBeatReq onLiveHeartBeatReq = new OnLiveHeartBeatReq();
                onLiveHeartBeatReq.setTId(userId);
                onLiveHeartBeatReq.setIStatus(onLive ? 2 : 1);

                if (onLive) {
                    // mBeginLive becomes true only in the success branch, after mBeginLiveRsp is
                    // set, so the value read here is the successful response.
                    onLiveHeartBeatReq.setLLiveId(mBeginLiveRsp.getValue().lLiveId);
                    onLiveHeartBeatReq.setIBitRate(mSelectParam.getVideoBitrate());
                }

                NS.get(LiveServant.class)
                        .onLiveHeartBeat(onLiveHeartBeatReq)
                        .enqueue(new NSCallback<OnLiveHeartBeatRsp>() {
                            @Override
                            public void onResponse(NSResponse<OnLiveHeartBeatRsp> rspNSResponse) {
                                KLog.info(TAG, "sendHeartBeat ret:" + rspNSResponse.getData().iRet + ", onLive:" + onLive);
                            }

                            @Override
                            public void onError(NSException e) {
                                KLog.info(TAG, "sendHeartBeat onError:", e);
                            }

                            @Override
                            public void onCancelled() {
                                KLog.info(TAG, "sendHeartBeat onCancelled!");
                            }
                        });
                // The next beat is scheduled right after enqueueing, whatever the outcome, so the
                // loop keeps running until onCleared removes it.
                mMainHandler.postDelayed(mSendHeartBeat, HEART_GAP);
            };
        }
        // Starts the loop, with the first beat delayed by HEART_GAP.
        mMainHandler.postDelayed(mSendHeartBeat, HEART_GAP);
    }

    public LiveData<BeginLiveRsp> getBeginLiveRsp() {
        return mBeginLiveRsp;
    }

    public LiveData<Boolean> getBeginLive() {
        return mBeginLive;
    }

    public LiveData<NoticeLiveEnd> getLiveEndNotice() {
        return mLiveEndNotice;
    }

    public LiveData<Integer> getTotalUserNum() {
        return mTotalOnlineUser;
    }

    /**
     * May be polled from any thread; the volatile field makes writes from the posted runnables
     * visible.
     */
    public boolean isRequestLiving() {
        return isRequestLiving;
    }

    /**
     * Uses setValue, so it must be called on the main thread; true causes the next beginLive
     * response to be discarded.
     */
    public void setReceiveStopLivePunish(boolean b) {
        mReceiveStopLivePunish.setValue(b);
    }

    public LiveData<Boolean> getReceiveStopLivePunish() {
        return mReceiveStopLivePunish;
    }

    /**
     * Delivered on the main thread, so setValue is allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveEnd(NoticeLiveEnd notice) {
        KLog.info(TAG, "onNoticeLiveEnd:" + notice.toString());
        mLiveEndNotice.setValue(notice);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveStat(NoticeLiveStat noticeLiveStat) {
        KLog.info(TAG, "onNoticeLiveStat : " + noticeLiveStat.toString());
        // Publishes the online count from the stat notice to getTotalUserNum observers.
        mTotalOnlineUser.setValue(noticeLiveStat.iOnlineCount);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // After init the runnable exists, so this removes the pending heartbeat and ends the loop.
        if (mSendHeartBeat != null) {
            mMainHandler.removeCallbacks(mSendHeartBeat);
        }
        BroadcastHandler.getInstance().unRegister(mCurrentTaskInfo.lTaskId);
        EventBusManager.unRegister(this);
    }
}
