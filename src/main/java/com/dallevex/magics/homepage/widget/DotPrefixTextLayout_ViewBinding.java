/*
 * Binds and clears the mTv field of a DotPrefixTextLayout: the constructor finds the view with id
 * tv inside source and casts it to TextView, and unbind nulls both the stored target and mTv.
 */
package com.dallevex.magics.homepage.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class DotPrefixTextLayout_ViewBinding implements Unbinder {
  private DotPrefixTextLayout target;

  public DotPrefixTextLayout_ViewBinding(DotPrefixTextLayout target) {
    this(target, target);
  }

  public DotPrefixTextLayout_ViewBinding(DotPrefixTextLayout target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DotPrefixTextLayout target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
