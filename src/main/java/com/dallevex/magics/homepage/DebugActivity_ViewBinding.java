/*
 * ButterKnife glue that finds DebugActivity's views and assigns them to its fields, connects the
 * jump_permission click to onViewClicked, and reverses all of this in unbind.
 */
package com.dallevex.magics.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0b0194;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view or a view of the wrong type fails here instead of leaving a
    // null field.
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    target.mClip = Utils.findRequiredViewAsType(source, R.id.user_info_clip, "field 'mClip'", TextView.class);
    target.mProxyIp = Utils.findRequiredViewAsType(source, R.id.proxy_ip, "field 'mProxyIp'", EditText.class);
    target.mProxyPort = Utils.findRequiredViewAsType(source, R.id.proxy_port, "field 'mProxyPort'", EditText.class);
    target.mSaveProxy = Utils.findRequiredViewAsType(source, R.id.save_proxy, "field 'mSaveProxy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_permission, "method 'onViewClicked'");
    view7f0b0194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfo = null;
    target.mClip = null;
    target.mProxyIp = null;
    target.mProxyPort = null;
    target.mSaveProxy = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view7f0b0194.setOnClickListener(null);
    view7f0b0194 = null;
  }
}
