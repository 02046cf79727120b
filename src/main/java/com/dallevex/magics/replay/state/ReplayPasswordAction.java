/*
 * Adapts the shared LivePasswordView to replay rooms: verification requests and their responses go
 * through the ReplayRoomViewModel held by the owning ReplayStateView, and the prompt uses the
 * replay password tip.
 */
package com.dallevex.magics.replay.state;

import androidx.lifecycle.LiveData;

import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.dallevex.live.R;
import com.dallevex.magics.live.state.LivePasswordView;

class ReplayPasswordAction implements LivePasswordView.IPasswordAction {
    final ReplayStateView replayStateView;

    ReplayPasswordAction(ReplayStateView replayStateView) {

        this.replayStateView = replayStateView;
    }

    @Override
    public void verifyLiveRoomEncryption(String password) {
        // The view model is read from the owner's field on each call rather than captured at
        // construction.
        replayStateView.mReplayRoomViewModel.verifyLiveRoomEncryption(password);
    }

    @Override
    public int getPwTipId() {
        return R.string.replay_password_tip;
    }

    @Override
    public LiveData<VerifyLiveRoomEncryptionRsp> getVerifyLiveRoomEncryptionRsp() {
        return replayStateView.mReplayRoomViewModel.getVerifyLiveRoomEncryptionRsp();
    }
}
