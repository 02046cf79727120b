/*
 * Binds the landscape media-area fragment's view fields to views in the inflated layout and clears
 * them again. The constructor first lets the base binding fill the inherited fields. It then looks
 * up each landscape-only view by id and assigns it directly into the fragment's fields. unbind
 * reverses this, nulling these fields before delegating to the base unbind. The binding holds the
 * fragment only from construction until its single allowed unbind call.
 */
package com.dallevex.magics.live.mediaarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.live.R;

public class MediaAreaLandFragment_ViewBinding extends BaseMediaAreaFragment_ViewBinding {
  private MediaAreaLandFragment target;

  /**
   * Every lookup is required, so a layout without one of these ids makes the call throw, with the
   * quoted field name in the error message. The typed variants also cast the found view to the
   * given class.
   */
  public MediaAreaLandFragment_ViewBinding(MediaAreaLandFragment target, View source) {
    super(target, source);

    this.target = target;

    // mLayoutTop and mLayoutBottom are taken as plain View, so no cast is applied to them.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_anchor_portrait, "field 'mIvPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvName'", TextView.class);
    target.mTvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'mTvSubscription'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mIvMiniapp = Utils.findRequiredViewAsType(source, R.id.iv_miniapp, "field 'mIvMiniapp'", ImageView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBack'", ImageView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mSingLayout = Utils.findRequiredViewAsType(source, R.id.sing_up_layout, "field 'mSingLayout'", LinearLayout.class);
    target.mSingTips = Utils.findRequiredViewAsType(source, R.id.message_sign_up, "field 'mSingTips'", TextView.class);
    target.mCompanySign = Utils.findRequiredViewAsType(source, R.id.company_sign, "field 'mCompanySign'", ImageView.class);
    target.mLiveReplayOn = Utils.findRequiredViewAsType(source, R.id.living_replay_on, "field 'mLiveReplayOn'", TextView.class);
    target.mVrIcon = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'mVrIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaAreaLandFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTop = null;
    target.mIvPortrait = null;
    target.mTvName = null;
    target.mTvSubscription = null;
    target.mLayoutBottom = null;
    target.mIvMiniapp = null;
    target.mIvLock = null;
    target.mBack = null;
    target.mTvUserNum = null;
    target.mSingLayout = null;
    target.mSingTips = null;
    target.mCompanySign = null;
    target.mLiveReplayOn = null;
    target.mVrIcon = null;

    // Subclass fields are cleared first, then the base binding releases the inherited ones.
    super.unbind();
  }
}
