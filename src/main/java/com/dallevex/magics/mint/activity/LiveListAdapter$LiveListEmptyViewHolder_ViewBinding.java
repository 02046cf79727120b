/*
 * Stores the empty-state row's single TextView into the holder's mTitle and nulls it on unbind,
 * throwing if unbind runs twice.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveListAdapter$LiveListEmptyViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveListEmptyViewHolder target;

  @UiThread
  public LiveListAdapter$LiveListEmptyViewHolder_ViewBinding(
      LiveListAdapter.LiveListEmptyViewHolder target, View source) {
    this.target = target;

    // The id and the field name differ: R.id.textView feeds mTitle, so the empty-row layout must
    // keep that id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.LiveListEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
