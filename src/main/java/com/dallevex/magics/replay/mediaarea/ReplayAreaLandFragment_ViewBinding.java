/*
 * Fills the twelve annotated view fields of ReplayAreaLandFragment from the inflated root after
 * the base binding's constructor has run, and clears them again on unbind before calling the base
 * unbind.
 */
package com.dallevex.magics.replay.mediaarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dallevex.live.R;

public class ReplayAreaLandFragment_ViewBinding extends BaseReplayAreaFragment_ViewBinding {
    private ReplayAreaLandFragment target;

    @UiThread
    public ReplayAreaLandFragment_ViewBinding(ReplayAreaLandFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the id is missing, and the quoted field name goes into that
        // error; the AsType calls below also check that the view is of the given class.
        target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_anchor_portrait, "field 'mIvPortrait'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvName'", TextView.class);
        target.mTvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'mTvSubscription'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mIvMiniapp = Utils.findRequiredViewAsType(source, R.id.iv_miniapp, "field 'mIvMiniapp'", ImageView.class);
        target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
        target.mBtnPart = Utils.findRequiredViewAsType(source, R.id.btn_part, "field 'mBtnPart'", TextView.class);
        target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBack'", ImageView.class);
        target.mCompanySign = Utils.findRequiredViewAsType(source, R.id.company_sign, "field 'mCompanySign'", ImageView.class);
        target.mVrIcon = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'mVrIcon'", ImageView.class);

    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException; the
        // reference is cleared before the fields so that any later call fails this check.
        ReplayAreaLandFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutTop = null;
        target.mIvPortrait = null;
        target.mTvName = null;
        target.mTvSubscription = null;
        target.mLayoutBottom = null;
        target.mIvMiniapp = null;
        target.mTvSpeed = null;
        target.mBtnPart = null;
        target.mIvLock = null;
        target.mBack = null;
        target.mCompanySign = null;
        target.mVrIcon = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
