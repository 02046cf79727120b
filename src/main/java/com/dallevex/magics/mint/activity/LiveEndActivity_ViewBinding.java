/*
 * Assigns LiveEndActivity's five view fields from views found by id under a root view, and clears
 * them on unbind. The one-argument constructor takes the window's decor view as root, so it only
 * works after setContentView. Every lookup is required: a missing id or a view of the wrong type
 * throws during construction.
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

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
    this.target = target;

    // The quoted field description is what appears in the error message when the view is absent or
    // of another type.
    target.mUserCount = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'mUserCount'", TextView.class);
    target.mDiscussCount = Utils.findRequiredViewAsType(source, R.id.discuss_value, "field 'mDiscussCount'", TextView.class);
    target.mSubCount = Utils.findRequiredViewAsType(source, R.id.sub_value, "field 'mSubCount'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_value, "field 'mTime'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target is dropped first so the binding
    // no longer references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserCount = null;
    target.mDiscussCount = null;
    target.mSubCount = null;
    target.mTime = null;
    target.mClose = null;
  }
}
