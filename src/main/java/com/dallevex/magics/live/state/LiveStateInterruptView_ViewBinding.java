/*
 * Holds one LiveStateInterruptView between binding and unbind. The one-argument constructor
 * searches the view itself for the button, and unbind drops both the target and the button
 * reference.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

/**
 * Binds btnReflash to the view with id btnReflash. The view is required, so binding throws if it
 * is absent.
 */
public final class LiveStateInterruptView_ViewBinding implements Unbinder {
  private LiveStateInterruptView target;

  @UiThread
  public LiveStateInterruptView_ViewBinding(LiveStateInterruptView target) {
    this(target, target);
  }

  @UiThread
  public LiveStateInterruptView_ViewBinding(LiveStateInterruptView target, View source) {
    this.target = target;

    target.btnReflash = Utils.findRequiredViewAsType(source, R.id.btnReflash, "field 'btnReflash'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStateInterruptView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, any further unbind call throws IllegalStateException instead of
    // nulling the field twice.
    this.target = null;

    target.btnReflash = null;
  }
}
