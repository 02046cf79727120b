/*
 * Binds a PunishDialog's text view and attaches a debounced click listener to the confirm button
 * that calls onConfirm. The one-argument form searches the dialog's decor view, so the layout must
 * already be set. unbind clears the text field and the listener, and throws IllegalStateException
 * if it is called twice.
 */
package com.dallevex.magics.commonui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PunishDialog_ViewBinding implements Unbinder {
  private PunishDialog target;

  /**
   * Held only so that unbind can detach the confirm listener.
   */
  private View view2131427444;

  @UiThread
  public PunishDialog_ViewBinding(PunishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunishDialog_ViewBinding(final PunishDialog target, View source) {
    this.target = target;

    View view;
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view2131427444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    PunishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;

    view2131427444.setOnClickListener(null);
    view2131427444 = null;
  }
}
