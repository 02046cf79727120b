/*
 * Connects AboutActivity's views to its fields and click methods. The constructor looks up each
 * required view in the given root, stores the text views on the target, and installs debouncing
 * listeners that call the matching handler. It keeps its own references to the four clickable
 * views so unbind can detach their listeners and clear the target's fields. Unbind works once: a
 * second call finds the target cleared and throws.
 */
package com.dallevex.magics.homepage.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View userServiceLicenseView;
  private View privacyPolicyView;
  private View backView;
  private View versionCheckView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error message.
    target.mVersionInfo = Utils.findRequiredViewAsType(view, R.id.version_info, "field 'mVersionInfo'", TextView.class);

    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view1 = Utils.findRequiredView(view, R.id.user_service_license, "field 'mUserServiceProtocol' and method 'onUserLicenseUrl'");
    target.mUserServiceProtocol = Utils.castView(view1, R.id.user_service_license, "field 'mUserServiceProtocol'", TextView.class);
    userServiceLicenseView = view1;
    // ButterKnife's debouncing listener drops clicks until it re-enables itself on the main
    // thread, so a quick double tap calls the handler once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLicenseUrl();
      }
    });

    view1 = Utils.findRequiredView(view, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'UserLicenseUrl'");
    target.mPrivacyPolicy = Utils.castView(view1, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    privacyPolicyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UserLicenseUrl();
      }
    });

    view1 = Utils.findRequiredView(view, R.id.back, "method 'onBackClick'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });

    view1 = Utils.findRequiredView(view, R.id.version_check, "method 'onVersionUpdate'");
    versionCheckView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated unbind hits the exception
    // above.
    this.target = null;

    target.mVersionInfo = null;
    target.mUserServiceProtocol = null;
    target.mPrivacyPolicy = null;

    userServiceLicenseView.setOnClickListener(null);
    userServiceLicenseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backView.setOnClickListener(null);
    backView = null;
    versionCheckView.setOnClickListener(null);
    versionCheckView = null;
  }
}
