/*
 * Fills mCoverView and mTextView of a LiveReplayEndView by resource ID and throws with the field
 * name if either view is missing or has the wrong type; the one-argument constructor searches the
 * view itself.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveReplayEndView_ViewBinding implements Unbinder {
  private LiveReplayEndView target;

  @UiThread
  public LiveReplayEndView_ViewBinding(LiveReplayEndView target) {
    this(target, target);
  }

  @UiThread
  public LiveReplayEndView_ViewBinding(LiveReplayEndView target, View source) {
    this.target = target;

    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mCoverView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReplayEndView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mCoverView = null;
    target.mTextView = null;
  }
}
