/*
 * Overlays the replay screen with at most one blocking state view chosen from the activity-scoped
 * ReplayRoomViewModel. Each record info response makes this container visible and, by its return
 * code, swaps in a login, sign-up, subscribe or password view that shares the view model, or
 * clears and hides itself on success. An empty replay URL list replaces the child with an end
 * view. The subscribe and password views call back through ReplaySubscribeClickListener and
 * ReplayPasswordAction, which read mReplayRoomViewModel.
 */
package com.dallevex.magics.replay.state;

import com.dallevex.magics.live.LiveRoomConstant;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.magics.live.state.LiveNeedLoginView;
import com.dallevex.magics.live.state.LiveNeedSignUpView;
import com.dallevex.magics.live.state.LivePasswordView;
import com.dallevex.magics.live.state.LiveReplayEndView;
import com.dallevex.magics.live.state.LiveSubsribeView;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.mtp.logwrapper.KLog;

public class ReplayStateView extends RelativeLayout {
    private static final String TAG = "ReplayRoomViewModel";
    ReplayRoomViewModel mReplayRoomViewModel;
    FragmentActivity mContext;

    public ReplayStateView(Context context){
        this(context,null);
    }

    public ReplayStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a FragmentActivity; the cast and the view model lookup in initData
        // depend on it.
        mContext = (FragmentActivity) context;
        initData();
        // stateView拦截所有触摸事件
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches go to child views first, so this only consumes what they leave, keeping
                // it from reaching views behind the overlay.
                return true;
            }
        });
    }

    private void initData(){
        // Same activity-scoped instance that ReplayPreAuthView uses, so both overlays react to the
        // same record info.
        mReplayRoomViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(ReplayRoomViewModel.class);
        mReplayRoomViewModel.getRecordInfo().observe(mContext, (GetLiveChannelRecordV2Rsp rsp) -> {
                KLog.info(TAG,"ret:" + rsp.iRet + ", status:" + rsp.iStatus
                        + ", step:" + rsp.iAuthStep);
                // Made visible for every response before the switch, so codes without a case, or
                // not-logged-in with a step other than 2, keep the current child and stay visible.
                setVisibility(VISIBLE);
                switch (rsp.iRet) {
                    case LiveRoomConstant.CHANNEL_STATE_NOT_LOGIN://用户未登录
                        if(rsp.iAuthStep == 2) {
                            LiveNeedLoginView liveNeedLoginView = new LiveNeedLoginView(getContext(), mReplayRoomViewModel);
                            addStateView(liveNeedLoginView);
                        }
                        break;
                    case LiveRoomConstant.NOT_YET_SIGNED_UP://需要报名
                        LiveNeedSignUpView liveNeedSignUpView = new LiveNeedSignUpView(getContext(), false, mReplayRoomViewModel);
                        addStateView(liveNeedSignUpView);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_UNSUBSCRIBE://需要订阅
                        LiveSubsribeView liveSubsribeView = new LiveSubsribeView(getContext(), mReplayRoomViewModel);
                        // Inside the lambda this is the ReplayStateView, which the listener needs
                        // to reach the view model.
                        liveSubsribeView.setOnSubsribeClickListener(new ReplaySubscribeClickListener(this));
                        addStateView(liveSubsribeView);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_PASSWORD_EMPTY://房间密码
                        LivePasswordView liveLockView = new LivePasswordView(getContext());
                        liveLockView.initImageUrl(mReplayRoomViewModel);
                        liveLockView.setPasswordAction(new ReplayPasswordAction(this));
                        addStateView(liveLockView);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_SUCCESS://成功
                        removeAllViews();
                        setVisibility(GONE);
                        break;
                    default:
                        break;
                }
        });

        mReplayRoomViewModel.getReplayUrls().observe(mContext, new Observer<String[]>() {
            @Override
            public void onChanged(String[] urls) {
               // Only a null or empty list shows the end view; a non-empty list leaves the current
               // state untouched.
               if(urls == null || urls.length == 0) {
                   addStateView(new LiveReplayEndView(getContext()));
                   setVisibility(VISIBLE);
               }
            }
        });
    }


    /**
     * 添加状态view
     *
     * @param view
     */
    private void addStateView(View view) {
        // Clearing first keeps at most one state view, filling this container.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


}
