/*
 * Shows or hides a sign-up image button from channel data and posts a SignUpEvent when it is
 * tapped. One constructor observes live-room channel info and the other observes replay record
 * info. Each refreshes visibility whenever its LiveData emits while the activity is active. The
 * static helpers hold the visibility rules and take no instance state, so other code can apply
 * them to any ImageView.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.event.SignUpEvent;
import com.dallevex.magics.replay.ReplayRoomViewModel;

/**
 * 报名
 */
public class SignUpLayoutLogic {

    @BindView(R.id.company_sign)
    ImageView mCompanySign;

    /**
     * Binding must come first because the observer callback uses mCompanySign. The observation is
     * tied to the activity's lifecycle.
     */
    public SignUpLayoutLogic(FragmentActivity activity, View signContainer, LiveRoomViewModel liveRoomViewModel) {
        ButterKnife.bind(this, signContainer);
        liveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(activity, liveChannelInfo -> setLiveSignUpBtnVisibility(liveChannelInfo, mCompanySign));
    }

    public SignUpLayoutLogic(FragmentActivity activity, View signContainer, ReplayRoomViewModel replayRoomViewModel) {
        ButterKnife.bind(this, signContainer);
        replayRoomViewModel.getRecordInfo().observe(activity, rsp -> setReplaySignUpBtnVisibility(rsp, mCompanySign));
    }

    public static boolean isOpenSignUpType(int openSignType) {
        // Only the before-live sign-up type counts as open. Every other value hides the button.
        return openSignType == LiveRoomConstant.OpenSignUpType.BEFORE_LIVE;
    }

    public static void setLiveSignUpBtnVisibility(GetLiveChannelInfoV2Rsp liveChannelInfoRsp, ImageView signContainer) {
        // A null response hides the button.
        boolean openSignBtn = (liveChannelInfoRsp != null && needShowSignUpBtnOnLive(liveChannelInfoRsp));
        signContainer.setVisibility(openSignBtn ? View.VISIBLE : View.GONE);
    }

    public static void setReplaySignUpBtnVisibility(GetLiveChannelRecordV2Rsp replayRsp, ImageView signContainer) {
        // Replay visibility depends only on the sign-up type. The channel status is not checked
        // here.
        boolean openSignBtn = (replayRsp != null && isOpenSignUpType(replayRsp.isOpenSignUp));
        signContainer.setVisibility(openSignBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * 开启报名且 iStatus 不为 4、5 时显示报名
     */
    public static boolean needShowSignUpBtnOnLive(GetLiveChannelInfoV2Rsp liveChannelInfo) {
        return isOpenSignUpType(liveChannelInfo.isOpenSignUp)
                && liveChannelInfo.iStatus != LiveRoomConstant.LIVE_TASK_FINISH
                && liveChannelInfo.iStatus != LiveRoomConstant.LIVE_TASK_OVERDUE;
    }

    @OnClick(R.id.company_sign)
    public void onViewClicked() {
        // Only posts the event. Whatever listens on the bus handles the sign-up itself.
        EventBusManager.post(new SignUpEvent());
    }
}
