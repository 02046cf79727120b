/*
 * Fills the four view fields of a LivePasswordView by resource ID and clears them again on unbind.
 * The one-argument constructor uses the view itself as the search root, and a missing view or a
 * wrong view type makes the lookup throw with the field name in its message.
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

public class LivePasswordView_ViewBinding implements Unbinder {
  private LivePasswordView target;

  @UiThread
  public LivePasswordView_ViewBinding(LivePasswordView target) {
    this(target, target);
  }

  @UiThread
  public LivePasswordView_ViewBinding(LivePasswordView target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_pw_tip, "field 'mTvTip'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_pw_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mImageShader = Utils.findRequiredViewAsType(source, R.id.iv_shader, "field 'mImageShader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of repeating the work.
    this.target = null;

    target.mTvTip = null;
    target.mTvErrorTip = null;
    target.mImageCover = null;
    target.mImageShader = null;
  }
}
