/*
 * Fills eight view fields of a LiveStateTipsView by resource ID, from the tip text and anchor
 * details to the copy, remind and share controls, and nulls them again on unbind. Every lookup is
 * required, so a layout that lacks any of these IDs, or holds a different view type there, makes
 * construction throw with the field name in its message.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public final class LiveStateTipsView_ViewBinding implements Unbinder {
  private LiveStateTipsView target;

  @UiThread
  public LiveStateTipsView_ViewBinding(LiveStateTipsView target) {
    // Searches the target view itself, so its layout must already be inflated or the first lookup
    // throws.
    this(target, target);
  }

  @UiThread
  public LiveStateTipsView_ViewBinding(LiveStateTipsView target, View source) {
    this.target = target;

    target.tvLiveTips1 = Utils.findRequiredViewAsType(source, R.id.tv_live_tip1, "field 'tvLiveTips1'", TextView.class);
    target.ivAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.anchor_image, "field 'ivAnchorAvatar'", ImageView.class);
    target.tvAnchorNick = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'tvAnchorNick'", TextView.class);
    target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.task_id, "field 'tvTaskId'", TextView.class);
    target.ivCopyBtn = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'ivCopyBtn'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.anchor_company_name, "field 'tvCompanyName'", TextView.class);
    target.btnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'btnRemind'", Button.class);
    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStateTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so unbind works only once and later calls throw
    // IllegalStateException.
    this.target = null;

    target.tvLiveTips1 = null;
    target.ivAnchorAvatar = null;
    target.tvAnchorNick = null;
    target.tvTaskId = null;
    target.ivCopyBtn = null;
    target.tvCompanyName = null;
    target.btnRemind = null;
    target.mShareIcon = null;
  }
}
