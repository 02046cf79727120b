/*
 * Binds the sign-up image of a SignUpLayoutLogic from a container view and forwards its clicks to
 * onViewClicked. unbind clears the field and the listener, and fails if it is called twice.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class SignUpLayoutLogic_ViewBinding implements Unbinder {
  private SignUpLayoutLogic target;

  private View viewCompanySign;

  public SignUpLayoutLogic_ViewBinding(final SignUpLayoutLogic target, View source) {
    this.target = target;

    View view;
    // Throws if the container lacks this id. A single lookup supplies both the field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.company_sign, "field 'mCompanySign' and method 'onViewClicked'");
    target.mCompanySign = Utils.castView(view, R.id.company_sign, "field 'mCompanySign'", ImageView.class);
    viewCompanySign = view;
    // Debounces rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpLayoutLogic target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanySign = null;

    viewCompanySign.setOnClickListener(null);
    viewCompanySign = null;
  }
}
