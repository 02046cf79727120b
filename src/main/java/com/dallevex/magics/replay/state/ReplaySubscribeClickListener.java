/*
 * Connects the shared subscribe view to replay rooms: a click calls changeRelation on the owning
 * ReplayStateView's view model, and the tip uses the replay subscribe text.
 */
package com.dallevex.magics.replay.state;

import com.dallevex.live.R;
import com.dallevex.magics.live.state.LiveSubsribeView;

class ReplaySubscribeClickListener implements LiveSubsribeView.OnSubsribeClickListener {

    final ReplayStateView replayStateView;

    ReplaySubscribeClickListener(ReplayStateView replayStateView) {
        this.replayStateView = replayStateView;
    }

    @Override
    public void onSubsribeClick() {
        replayStateView.mReplayRoomViewModel.changeRelation();
    }

    @Override
    public int getSubsribeTip() {
        return R.string.replay_subscribe_tip;
    }
}
