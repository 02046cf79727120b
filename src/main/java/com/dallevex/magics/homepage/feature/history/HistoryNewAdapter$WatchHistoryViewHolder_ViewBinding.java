/*
 * Looks up the nine views of a watch-history row and assigns them to the holder's fields. Utils
 * fails if any required id is missing or has the wrong type. unbind nulls every field the
 * constructor set and drops the holder reference, so the row's views are no longer held after
 * release. Calling unbind a second time throws instead of clearing again.
 */
package com.dallevex.magics.homepage.feature.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class HistoryNewAdapter$WatchHistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryNewAdapter.WatchHistoryViewHolder target;

  @UiThread
  public HistoryNewAdapter$WatchHistoryViewHolder_ViewBinding(
      HistoryNewAdapter.WatchHistoryViewHolder target, View source) {
    this.target = target;

    // The row root is fetched as a plain View with no type check; the adapter only attaches a
    // click listener to it.
    target.rootView = Utils.findRequiredView(source, R.id.history_root, "field 'rootView'");
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'image_cover'", ImageView.class);
    target.videoTypeLive = Utils.findRequiredViewAsType(source, R.id.firstVideoTypeLive, "field 'videoTypeLive'", TextView.class);
    target.videoPlayback = Utils.findRequiredViewAsType(source, R.id.firstVideoTypePlayBack, "field 'videoPlayback'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchorName, "field 'anchorName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryNewAdapter.WatchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any repeated call stops at the
    // check above instead of touching the holder again.
    this.target = null;

    target.rootView = null;
    target.image_cover = null;
    target.videoTypeLive = null;
    target.videoPlayback = null;
    target.title = null;
    target.subTitle = null;
    target.start_time = null;
    target.anchorName = null;
    target.checkBox = null;
  }
}
