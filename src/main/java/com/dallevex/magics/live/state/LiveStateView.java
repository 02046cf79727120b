/*
 * Shows a full-screen overlay above the live room, chosen by the channel info held in the
 * activity-scoped LiveRoomViewModel. On each LiveData update the observer looks at the response's
 * return code and live status and swaps in one matching state view through addStateView. For a
 * normal room that is playing, it clears its children and hides itself instead. The optional
 * StateViewListener is told before a view is added and before the overlay is cleared. While any
 * child is visible the overlay takes all touches, and isVideoPlayingState reads the latest cached
 * response without observing.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.dallevex.live.R;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.mtp.logwrapper.KLog;

/**
 * 1、直播状态view
 * 2、状态：未登录，未开播，已下播，密码房，未订阅等
 * 3、代码，add view 和 remove view 要在主线程发起
 */
public class LiveStateView extends RelativeLayout {

    private static final String TAG = "LiveStateView";

    /**
     * Scoped to the host activity, so it is the same instance other components get, and it is
     * handed to the state views it creates so they read the same data.
     */
    LiveRoomViewModel mLiveRoomViewModel;

    /**
     * Set in the constructor by casting the context; it is the LifecycleOwner passed to observe.
     */
    FragmentActivity mContext;
    /**
     * Optional and null until setStateViewListener is called; every callback site checks it for
     * null first.
     */
    StateViewListener stateViewListener;

    public LiveStateView(Context context) {
        this(context, null);
    }

    public LiveStateView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStateView(Context context,
                         AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be inflated or created with a FragmentActivity context; any other context
        // makes this cast throw ClassCastException.
        mContext = (FragmentActivity) context;
        initData();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so touches don't reach views underneath while
                // a state child is showing; with no visible child they pass through.
                return isVisible();
            }
        });
    }

    private void initData() {
        mLiveRoomViewModel = new ViewModelProvider((FragmentActivity)getContext()).get(LiveRoomViewModel.class);
        // Bound to the activity lifecycle: it fires for each new value, and also for a value
        // already present once the activity is at least started.
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(mContext, new Observer<GetLiveChannelInfoV2Rsp>() {
            @Override
            public void onChanged(GetLiveChannelInfoV2Rsp liveChannelInfoRsp) {
                KLog.info(TAG, "ret:" + liveChannelInfoRsp.iRet + ", status:" + liveChannelInfoRsp.iStatus
                        + ", step:" + liveChannelInfoRsp.iAuthStep);
                // Shown before branching; only the playing branch for a normal room hides it
                // again, and codes that add nothing leave it visible with its previous child.
                setVisibility(VISIBLE);
                switch (liveChannelInfoRsp.iRet) {
                    case LiveRoomConstant.CHANNEL_STATE_SUCCESS:
                    case LiveRoomConstant.NOT_YET_SIGNED_UP: {
                        // Both codes share this branch and the flag picks sign-up views: for
                        // example iRet NOT_YET_SIGNED_UP with LIVE_TASK_PLAYING gives
                        // LiveNeedSignUpView(false), and with LIVE_TASK_NOTSTART gives
                        // LiveNeedSignUpView(true).
                        boolean isPlayBack = liveChannelInfoRsp.iRet == LiveRoomConstant.NOT_YET_SIGNED_UP;
                        if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
                            if (isPlayBack) {
                                addStateView(new LiveNeedSignUpView(getContext(), false, mLiveRoomViewModel));
                            } else {
                                if (stateViewListener != null) {
                                    // Called before the children are removed, so the host can
                                    // react while the old state view is still attached.
                                    stateViewListener.onRemoveAllStateViews();
                                }
                                setVisibility(GONE);
                                removeAllViews();
                            }
                        } else if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) {
                            if (isPlayBack) {
                                addStateView(new LiveNeedSignUpView(getContext(), true, mLiveRoomViewModel));
                            } else {
                                // Landscape rooms always show the cover view here, whatever
                                // isShowTime holds.
                                if (mLiveRoomViewModel.isLandscapeLive()) {
                                    addStateView(new LiveCoverView(getContext(), mLiveRoomViewModel));
                                } else {
                                    // isShowTime equal to 1 selects LiveNotStartView; any other
                                    // value gets the generic tips view.
                                    addStateView(liveChannelInfoRsp.isShowTime == 1 ?
                                            new LiveNotStartView(getContext(), false, false) : new LiveStateTipsView(getContext()));
                                }
                            }
                        } else if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_OVERDUE) {
                            addStateView(new LiveOverdueView(getContext()));
                        } else if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_INTERRUPT) {
                            addStateView(new LiveEndView(getContext()));
                        } else {
                            if (liveChannelInfoRsp != null) {
                                // Any status not matched above shows the generic tips view.
                                addStateView(new LiveStateTipsView(getContext()));
                            } else {
                                addStateView(new LiveStateInterruptView(getContext()));
                            }
                        }
                        break;
                    }
                    // 密码房
                    case LiveRoomConstant.CHANNEL_STATE_PASSWORD_EMPTY:
                        LivePasswordView passwordView = new LivePasswordView(getContext());
                        passwordView.initImageUrl(mLiveRoomViewModel);
                        // These callbacks capture this update's response, so the tip is worked out
                        // from the status at the time the view was made, not from later updates.
                        passwordView.setPasswordAction(new LivePasswordView.IPasswordAction() {
                            @Override
                            public void verifyLiveRoomEncryption(String password) {
                                // Verification goes through the ViewModel, and the view observes
                                // the result through getVerifyLiveRoomEncryptionRsp below.
                                mLiveRoomViewModel.verifyLiveRoomEncryption(password);
                            }

                            @Override
                            public int getPwTipId() {
                                if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) {
                                    return R.string.living_password_tip;
                                } else {
                                    return R.string.living_password_tip;
                                }
                            }

                            @Override
                            public LiveData<VerifyLiveRoomEncryptionRsp> getVerifyLiveRoomEncryptionRsp() {
                                return mLiveRoomViewModel.getVerifyLiveRoomEncryptionRsp();
                            }
                        });
                        addStateView(passwordView);
                        break;
                    // 需要订阅
                    case LiveRoomConstant.CHANNEL_STATE_UNSUBSCRIBE:
                        // The constructor runs before the listener is set, so the tip text is
                        // filled in by setOnSubsribeClickListener.
                        LiveSubsribeView subsribeView = new LiveSubsribeView(getContext(), mLiveRoomViewModel);
                        subsribeView.setOnSubsribeClickListener(new LiveSubsribeView.OnSubsribeClickListener() {
                            @Override
                            public void onSubsribeClick() {
                                mLiveRoomViewModel.changeRelation();
                            }

                            @Override
                            public int getSubsribeTip() {
                                if (liveChannelInfoRsp.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) {
                                    return R.string.living_subscribe_tip;
                                } else {
                                    return R.string.living_subscribe_tip;
                                }
                            }
                        });
                        addStateView(subsribeView);
                        break;
                    // 需要登录
                    case LiveRoomConstant.CHANNEL_STATE_NOT_LOGIN:
                        // Only auth step 2 adds the login view; any other step leaves the overlay
                        // visible with whatever child it already had.
                        if (liveChannelInfoRsp.iAuthStep == 2) {
                            addStateView(new LiveNeedLoginView(getContext(), mLiveRoomViewModel));
                        }
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_FINISH:
                        // A finished channel shows the same end view as the LIVE_TASK_INTERRUPT
                        // status.
                        addStateView(new LiveEndView(getContext()));
                        break;
                    default:
                        // Unknown codes change nothing but the visibility set above.
                        break;
                }
            }
        });
    }

    /**
     * Every state view goes in through here, so the overlay never holds more than one child; the
     * listener is notified before the swap.
     */
    private void addStateView(View stateView) {
        if (stateViewListener != null) {
            KLog.info(TAG, "onAddStateView");
            stateViewListener.onAddStateView();
        }
        removeAllViews();
        // Fills the overlay in both dimensions, so the state view covers the whole video area.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignores this layout's own visibility and checks only its children; with no children it
     * returns false, so touches pass through.
     */
    public boolean isVisible() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据直播间直播状态判断是否能够播放视频
     */
    public boolean isVideoPlayingState() {
        // Reads the cached value without observing: true only when a response exists with iRet
        // equal to the literal 0 and status LIVE_TASK_PLAYING; when no response has arrived yet it
        // returns false.
        LiveData<GetLiveChannelInfoV2Rsp> liveData = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2();
        if (liveData != null) {
            GetLiveChannelInfoV2Rsp rsp = mLiveRoomViewModel
                    .getLiveChannelInfoLiveDataV2().getValue();
            if (rsp != null && rsp.iRet == 0 && rsp.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setStateViewListener(StateViewListener stateViewListener) {
        this.stateViewListener = stateViewListener;
    }

    public interface StateViewListener {
        void onRemoveAllStateViews();
        void onAddStateView();
    }
}
