/*
 * Binds the channel name and "more" TextViews of a SubScribeSearchAdapter.ChannelHolder from the
 * row view passed in, and nulls both fields on unbind. Each lookup throws if its id is absent or
 * is not a TextView, and unbind throws if called twice.
 */
package com.dallevex.magics.homepage.feature.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class SubScribeSearchAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private SubScribeSearchAdapter.ChannelHolder target;

  /**
   * source is the inflated row, so both ids must exist in that row's layout.
   */
  public SubScribeSearchAdapter$ChannelHolder_ViewBinding(SubScribeSearchAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    target.channelName = Utils.findRequiredViewAsType(source, R.id.search_channelTitle, "field 'channelName'", TextView.class);
    target.channelMore = Utils.findRequiredViewAsType(source, R.id.search_more, "field 'channelMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScribeSearchAdapter.ChannelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;
    target.channelMore = null;
  }
}
