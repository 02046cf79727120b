/*
 * Binds the five views of a LinkMicRequestDialog from a root view and sends clicks on the refuse
 * and accept buttons to its refuse() and accept() methods. unbind clears those fields and both
 * listeners, and a second call throws.
 */
package com.dallevex.magics.live.linkmic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.commonui.RoundImageView;

public class LinkMicRequestDialog_ViewBinding implements Unbinder {
  private LinkMicRequestDialog target;

  private View boundRefuse;

  private View boundAccept;

  public LinkMicRequestDialog_ViewBinding(LinkMicRequestDialog target) {
    // Uses the dialog's decor view as the root, so the dialog's content must already be set when
    // this form is called.
    this(target, target.getWindow().getDecorView());
  }

  public LinkMicRequestDialog_ViewBinding(final LinkMicRequestDialog target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Found untyped first so the same view object can carry the click listener, then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.refuse, "field 'mBtnRefuse' and method 'refuse'");
    target.mBtnRefuse = Utils.castView(view, R.id.refuse, "field 'mBtnRefuse'", Button.class);
    boundRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept, "field 'mBtnAccept' and method 'accept'");
    target.mBtnAccept = Utils.castView(view, R.id.accept, "field 'mBtnAccept'", Button.class);
    boundAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    LinkMicRequestDialog target = this.target;
    // After a first call, boundRefuse and boundAccept are null, so continuing would fail; throwing
    // here reports the repeated call instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mBtnRefuse = null;
    target.mBtnAccept = null;

    // Both listeners capture target; removing them keeps the views from holding the dialog alive.
    boundRefuse.setOnClickListener(null);
    boundRefuse = null;
    boundAccept.setOnClickListener(null);
    boundAccept = null;
  }
}
