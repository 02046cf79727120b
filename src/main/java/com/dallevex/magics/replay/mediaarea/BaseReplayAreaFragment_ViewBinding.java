/*
 * ButterKnife binding for BaseReplayAreaFragment. The constructor finds each annotated view id
 * under the given root and assigns it, type-checked, to the matching fragment field. unbind sets
 * those fields to null so the fragment no longer refers to the destroyed views.
 */
package com.dallevex.magics.replay.mediaarea;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.VideoProgressStateView;
import com.dallevex.magics.replay.state.ReplayEndView;

public class BaseReplayAreaFragment_ViewBinding implements Unbinder {
  private BaseReplayAreaFragment target;

  public BaseReplayAreaFragment_ViewBinding(BaseReplayAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the view is missing or
    // has the wrong type.
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.videoProgressStateView = Utils.findRequiredViewAsType(source, R.id.video_progress_state_view, "field 'videoProgressStateView'", VideoProgressStateView.class);
    target.mReplayEndView = Utils.findRequiredViewAsType(source, R.id.replay_end_view, "field 'mReplayEndView'", ReplayEndView.class);
    target.mBtnStartPlay = Utils.findRequiredViewAsType(source, R.id.btn_start_paly, "field 'mBtnStartPlay'", Button.class);
    target.mTvReplayNum = Utils.findRequiredViewAsType(source, R.id.tv_replay_num, "field 'mTvReplayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseReplayAreaFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLiveTitle = null;
    target.mIvSetting = null;
    target.mIvShare = null;
    target.videoProgressStateView = null;
    target.mReplayEndView = null;
    target.mBtnStartPlay = null;
    target.mTvReplayNum = null;
  }
}
