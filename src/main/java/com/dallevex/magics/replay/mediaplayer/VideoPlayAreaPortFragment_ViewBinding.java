/*
 * Assigns the portrait overlay's full-screen button from a given root view and sets it to null on
 * unbind.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class VideoPlayAreaPortFragment_ViewBinding implements Unbinder {
  private VideoPlayAreaPortFragment target;

  public VideoPlayAreaPortFragment_ViewBinding(VideoPlayAreaPortFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.mFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mFullScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayAreaPortFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullScreen = null;
  }
}
