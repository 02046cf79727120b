/*
 * Connects a PermissionDialog to its inflated views. The two text fields are looked up by id, and
 * the cancel and confirm views get debounced click listeners that call back into the dialog. The
 * one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set. unbind detaches both listeners and clears the fields; a second unbind throws
 * IllegalStateException.
 */
package com.dallevex.magics.commonui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  /**
   * Kept so that unbind can remove the cancel listener.
   */
  private View view2131427465;

  /**
   * Kept so that unbind can remove the confirm listener.
   */
  private View view2131427479;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // A missing view fails here with an exception that includes this description string.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131427465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view2131427479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;

    view2131427465.setOnClickListener(null);
    view2131427465 = null;
    view2131427479.setOnClickListener(null);
    view2131427479 = null;
  }
}
