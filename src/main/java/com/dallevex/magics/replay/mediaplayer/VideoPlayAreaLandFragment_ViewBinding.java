/*
 * Assigns the landscape overlay's three view fields from a given root view and sets them to null
 * on unbind.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class VideoPlayAreaLandFragment_ViewBinding implements Unbinder {
  private VideoPlayAreaLandFragment target;

  public VideoPlayAreaLandFragment_ViewBinding(VideoPlayAreaLandFragment target, View source) {
    this.target = target;

    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    // The bottom layout is only required to exist; as a plain View it gets no type check.
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayAreaLandFragment target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLock = null;
    target.mLayoutBottom = null;
    target.mImageView = null;
  }
}
