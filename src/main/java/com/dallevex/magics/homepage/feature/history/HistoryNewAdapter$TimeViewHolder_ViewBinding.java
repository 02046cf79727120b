/*
 * Looks up the title text and the selection check box of a date-divider row and stores them in the
 * holder's fields, then nulls them again on unbind. The constructor must run first, and unbind may
 * succeed only once.
 */
package com.dallevex.magics.homepage.feature.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class HistoryNewAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private HistoryNewAdapter.TimeViewHolder target;

  @UiThread
  public HistoryNewAdapter$TimeViewHolder_ViewBinding(HistoryNewAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryNewAdapter.TimeViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkBox = null;
  }
}
