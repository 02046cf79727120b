/*
 * Binds UserInfoCell's title and content text views by id, using the cell itself as the search
 * root. unbind clears both fields and throws if called a second time.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class UserInfoCell_ViewBinding implements Unbinder {
  private UserInfoCell target;

  @UiThread
  public UserInfoCell_ViewBinding(UserInfoCell target) {
    // The source is the cell itself, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public UserInfoCell_ViewBinding(UserInfoCell target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.info_cell_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.info_cell_content_text, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
