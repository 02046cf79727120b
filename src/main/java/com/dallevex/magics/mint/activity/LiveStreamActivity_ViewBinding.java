/*
 * Sets the activity's zoom seek bar field from a view tree and clears it again. The one-argument
 * constructor searches the window's decor view. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.ZoomSeekBar;

/**
 * The required lookup stops binding when the sb_zoom view is missing or has another type.
 */
public class LiveStreamActivity_ViewBinding implements Unbinder {
  private LiveStreamActivity target;

  @UiThread
  public LiveStreamActivity_ViewBinding(LiveStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStreamActivity_ViewBinding(LiveStreamActivity target, View source) {
    this.target = target;

    target.mZoomSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_zoom, "field 'mZoomSeekBar'", ZoomSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZoomSeekBar = null;
  }
}
