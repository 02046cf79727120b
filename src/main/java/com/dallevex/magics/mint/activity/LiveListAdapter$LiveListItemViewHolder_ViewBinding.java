/*
 * Fills the eight view fields of a live task row holder from its item view and nulls them all on
 * unbind. rootView is taken as a plain View, the cover as an ImageView and the rest as TextViews.
 * A missing id or wrong view type throws while the holder is created, and a second unbind throws
 * IllegalStateException.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveListAdapter$LiveListItemViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveListItemViewHolder target;

  @UiThread
  public LiveListAdapter$LiveListItemViewHolder_ViewBinding(
      LiveListAdapter.LiveListItemViewHolder target, View source) {
    this.target = target;

    // No type is checked here because rootView is declared only as View.
    target.rootView = Utils.findRequiredView(source, R.id.live_root, "field 'rootView'");
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'image_cover'", ImageView.class);
    // From here on, ids and fields do not share names: title feeds mTaskTitle, channel feeds
    // mChannelTitle, live_time feeds mTime and start_live feeds mLiveStatus. Renaming an id in the
    // layout breaks this mapping.
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTaskTitle'", TextView.class);
    target.mChannelTitle = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannelTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mTime'", TextView.class);
    target.mLiveStatus = Utils.findRequiredViewAsType(source, R.id.start_live, "field 'mLiveStatus'", TextView.class);
    target.mLiving = Utils.findRequiredViewAsType(source, R.id.living, "field 'mLiving'", TextView.class);
    target.mLiveType = Utils.findRequiredViewAsType(source, R.id.live_type, "field 'mLiveType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.LiveListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.image_cover = null;
    target.mTaskTitle = null;
    target.mChannelTitle = null;
    target.mTime = null;
    target.mLiveStatus = null;
    target.mLiving = null;
    target.mLiveType = null;
  }
}
