/*
 * Turns a magics deep link into a pending jump and publishes it once the session allows. parseUri
 * stores the link in mJumpData and acts on it at once only when the login module reports success;
 * otherwise the login-state and anonymous-uid observers later replay it through doJump. Live and
 * link-mic jumps go through queryLiveChannelStatus, which turns a finished task into a VOD jump or
 * attaches the anchor before posting to mJumpDataLiveData. mLoading tracks that request, and every
 * LiveData write happens on the main thread.
 */
package com.dallevex.magics.homepage.deeplink;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.GetLiveChannelStatusReq;
import com.duowan.Thor.GetLiveChannelStatusRsp;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveServant;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class DeepLinkViewModel extends ViewModel {
    final static String TAG = "DeepLinkViewModel";
    /**
     * Emits the jump to act on; it emits null after clearmJumpData, so observers must handle null.
     */
    private MutableLiveData<JumpData> mJumpDataLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
    /**
     * Pending jump shared by parseUri, doJump and the status callback; it stays set after
     * publishing, so each later login or uid change replays it until clearmJumpData.
     */
    private JumpData mJumpData;
    ILoginModule mLoginModule = ServiceCenter.getService(ILoginModule.class);
    /**
     * Detach actions for observeForever registrations, run and emptied in onCleared.
     */
    private final List<Runnable> mObserverRemovals = new ArrayList<>();

    public DeepLinkViewModel() {
        // observeForever has no lifecycle owner, so these observers are removed in onCleared. Any
        // later login or anonymous uid change replays the pending jump.
        observeUntilCleared(mLoginModule.getLoginState(), new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState loginState) {
                KLog.info(TAG, "DeepLinkViewModel login:" + loginState.mIsLogin + ", mJumpData:" + mJumpData);
                if (loginState.mIsLogin) {
                    doJump();
                }
            }
        });

        observeUntilCleared(mLoginModule.getAnonymousUid(), uid -> {
            KLog.info(TAG, "DeepLinkViewModel Anonymous:" + uid.lUid);
            doJump();
        });

        // Gives isLoading an initial false before any status query runs.
        mLoading.setValue(false);
    }

    private void doJump() {
        // Also reached during construction, since observeForever delivers an already-set value at
        // once, before any link is parsed.
        if (mJumpData == null) {
            return;
        }
        switch (mJumpData.type) {
            case DeepLinkConstant.JUMP_TYPE_LIVE:
                // Live jumps always query the status first so a finished task can be redirected to
                // playback.
                JumpLiveData data = (JumpLiveData) mJumpData.data;
                queryLiveChannelStatus(data.iChannelId, data.lTaskId);
                break;
            case DeepLinkConstant.JUMP_TYPE_VOD:
                // VOD needs no status query and is published as it is.
                mJumpDataLiveData.setValue(mJumpData);
                break;
            case DeepLinkConstant.JUMP_TYPE_LINK_MIC:
                // Link-mic jumps need a logged-in user; otherwise a toast is shown and login is
                // opened from the top activity, and the resulting login-state change calls doJump
                // again.
                if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    ToastUtil.showToast("请先登录");
                    ServiceCenter.getService(ILoginModule.class).toLogin(RuntimeInfo.mStack.getTopActivity());
                } else {
                    JumpLiveData data1 = (JumpLiveData) mJumpData.data;
                    queryLiveChannelStatus(data1.iChannelId, data1.lTaskId);
                }
                break;
        }
    }

    public void parseUri(Uri uri) {
        if (uri == null) {
            return;
        }
        KLog.info(TAG, "parseUri uri" + uri.toString());
        // Other schemes, or none, are ignored and leave any pending jump untouched.
        if (!DeepLinkConstant.SCHEME.equals(uri.getScheme())) {
            return;
        }
        String host = uri.getHost();
        // Only the three known hosts are handled; any other host is dropped without a log of the
        // reason.
        if (DeepLinkConstant.TYPE_LIVE.equals(host) || DeepLinkConstant.TYPE_VOD.equals(host) || DeepLinkConstant.TYPE_LINK_MIC.equals(host)) {
            try {
                String action = uri.getQueryParameter(DeepLinkConstant.ACTION);
                // Integer.valueOf throws NumberFormatException on a missing or non-numeric value,
                // which the catch logs; channelId, taskId and authType must all parse, so a live
                // link lacking authType is dropped.
                int channelId = Integer.valueOf(uri.getQueryParameter(DeepLinkConstant.CHANNLE_ID));
                int taskId = Integer.valueOf(uri.getQueryParameter(DeepLinkConstant.TASK_ID));
                int authType = Integer.valueOf(uri.getQueryParameter(DeepLinkConstant.AUTH_TYPE));
                // Created only after all three numbers parse, so a bad link keeps the previous
                // pending jump.
                mJumpData = new JumpData();
                // Live and link-mic links carry JumpLiveData and VOD links JumpVodData; the status
                // callback casts on this basis.
                switch (host) {
                    case DeepLinkConstant.TYPE_LIVE:
                        mJumpData.type = DeepLinkConstant.JUMP_TYPE_LIVE;
                        JumpLiveData data = new JumpLiveData();
                        data.iChannelId = channelId;
                        data.lTaskId = taskId;
                        mJumpData.data = data;
                        break;
                    case DeepLinkConstant.TYPE_LINK_MIC:
                        mJumpData.type = DeepLinkConstant.JUMP_TYPE_LINK_MIC;
                        JumpLiveData data1 = new JumpLiveData();
                        data1.iChannelId = channelId;
                        data1.lTaskId = taskId;
                        mJumpData.data = data1;
                        break;
                    case DeepLinkConstant.TYPE_VOD:
                        mJumpData.type = DeepLinkConstant.JUMP_TYPE_VOD;
                        JumpVodData vodData = new JumpVodData();
                        vodData.iChannelId = channelId;
                        vodData.lTaskId = taskId;
                        mJumpData.data = vodData;
                        break;
                }
                KLog.info(TAG, "parseUri login:" + mLoginModule.isLogin());
                // When this check fails the jump is only stored, to be replayed by the
                // constructor's observers.
                if (mLoginModule.onRspSuccess()) {
                    if (DeepLinkConstant.TYPE_VOD.equals(host)) {
                        mJumpDataLiveData.setValue(mJumpData);
                    } else {
                        queryLiveChannelStatus(channelId, taskId);
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, "parseUri ", e);
            }
        }
    }

    /**
     * Asks the server for the task status, then adjusts and publishes mJumpData; the callback
     * reads mJumpData at response time, so a clearmJumpData in between means nothing is published.
     */
    private void queryLiveChannelStatus(long channelId, long autodId) {
        KLog.info(TAG, "queryLiveChannelStatus login:" + mLoginModule.onRspSuccess());
        // Every outcome, response, error or cancel, sets this back to false.
        mLoading.setValue(true);
        final UserId userId = mLoginModule.getUserId();
        final GetLiveChannelStatusReq request = new GetLiveChannelStatusReq(userId, channelId, autodId);
        NS.get(LiveServant.class).getLiveChannelStatus(request).enqueue(new NSCallback<GetLiveChannelStatusRsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveChannelStatusRsp> response) {
                final GetLiveChannelStatusRsp statusRsp = response.getData();
                // LiveData.setValue must run on the main thread, so each result is handed there
                // first.
                RuntimeInfo.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "queryLiveChannelStatus rsp!");
                        mLoading.setValue(false);
                        // A finished task is redirected to playback: a live jump for channel 12,
                        // task 34 becomes a VOD jump for channel 12, task 34.
                        if (statusRsp.iStatus == LiveRoomConstant.LIVE_TASK_FINISH) {
                            if (mJumpData == null || mJumpData.data == null) {
                                return;
                            }
                            mJumpData.type = DeepLinkConstant.JUMP_TYPE_VOD;
                            mJumpData.data = new JumpVodData((JumpLiveData) mJumpData.data);
                            mJumpDataLiveData.setValue(mJumpData);
                        } else {
                            // An unfinished task keeps the jump's type and adds the anchor
                            // returned by the server.
                            if (mJumpData != null && mJumpData.data != null) {
                                ((JumpLiveData) mJumpData.data).tAnchorInfo = statusRsp.tAnchor;
                                mJumpDataLiveData.setValue(mJumpData);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, "queryLiveChannelStatus onError:", e);
                RuntimeInfo.runOnMainThread(() -> mLoading.setValue(false));
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "queryLiveChannelStatus onCancelled!");
                RuntimeInfo.runOnMainThread(() -> mLoading.setValue(false));
            }
        });
    }

    public LiveData<JumpData> getJumpDataLiveData() {
        return mJumpDataLiveData;
    }

    /**
     * Publishes null and drops the pending jump, so later login or uid changes no longer replay
     * it.
     */
    public void clearmJumpData() {
        mJumpDataLiveData.setValue(null);
        mJumpData = null;
    }

    public LiveData<Boolean> isLoading() {
        return mLoading;
    }

    /**
     * Registers an observer with no lifecycle and records how to remove it, so onCleared can
     * detach each one added this way.
     */
    private <T> void observeUntilCleared(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(observer);
        mObserverRemovals.add(() -> liveData.removeObserver(observer));
    }

    @Override
    protected void onCleared() {
        for (Runnable removal : mObserverRemovals) {
            removal.run();
        }
        mObserverRemovals.clear();
        super.onCleared();
    }
}
