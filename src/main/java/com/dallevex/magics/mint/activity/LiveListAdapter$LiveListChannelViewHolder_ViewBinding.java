/*
 * Finds the channel header's title and "more" text views under the holder's item view and stores
 * them in the holder; unbind nulls both. Unbinding a second time throws IllegalStateException.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveListAdapter$LiveListChannelViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveListChannelViewHolder target;

  @UiThread
  public LiveListAdapter$LiveListChannelViewHolder_ViewBinding(
      LiveListAdapter.LiveListChannelViewHolder target, View source) {
    this.target = target;

    // Both lookups are required. A layout lacking either id, or holding a non-TextView there,
    // fails when the holder is built.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.LiveListChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
  }
}
