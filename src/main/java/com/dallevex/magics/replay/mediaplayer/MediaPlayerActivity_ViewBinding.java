/*
 * Connects MediaPlayerActivity's five annotated view fields to views found by id, and sets them
 * back to null on unbind.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.widget.AutoAdjustFrameLayout;

public class MediaPlayerActivity_ViewBinding implements Unbinder {
  private MediaPlayerActivity target;

  /**
   * Searches the window's decor view, which holds the activity's whole content hierarchy.
   */
  public MediaPlayerActivity_ViewBinding(MediaPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaPlayerActivity_ViewBinding(MediaPlayerActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; the description string names
    // the field in the exception thrown otherwise.
    target.mMediaAreaContainer = Utils.findRequiredViewAsType(source, R.id.media_area_container, "field 'mMediaAreaContainer'", AutoAdjustFrameLayout.class);
    target.mediaTouchView = Utils.findRequiredViewAsType(source, R.id.media_touch_container, "field 'mediaTouchView'", MediaTouchView.class);
    target.valueStateView = Utils.findRequiredViewAsType(source, R.id.value_state_view, "field 'valueStateView'", ValueStateView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mButton'", Button.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaPlayerActivity target = this.target;
    // unbind may run only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mMediaAreaContainer = null;
    target.mediaTouchView = null;
    target.valueStateView = null;
    target.mButton = null;
    target.mTitleView = null;
  }
}
