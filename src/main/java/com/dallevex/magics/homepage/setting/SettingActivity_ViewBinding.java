/*
 * Wires SettingActivity to its layout with ButterKnife. The constructor looks up each required
 * view and stores it in the activity's fields, and for ten views it attaches a debounced click
 * listener that calls the matching activity method. Those ten views are also kept in this object's
 * own fields so that unbind() can clear the activity's fields and detach every listener.
 * Construction must come after the activity's layout is in place, and unbind() may run only once.
 */
package com.dallevex.magics.homepage.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

/**
 * Binds SettingActivity's annotated fields and click methods; unbind() reverses it exactly once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here marks the bindings as cleared.
   */
  private SettingActivity target;
  /**
   * Each *View field keeps a clicked view only so that unbind() can remove its listener; the
   * anonymous listeners capture target, so leaving them attached would keep the activity reachable
   * from its views.
   */
  private View backView;
  private View layoutClearCacheView;
  private View layoutPrivacyView;
  private View closeAccountLayoutView;
  private View layoutSettProblemFeedbackView;
  private View logoutView;
  private View ivPushSwitchView;
  private View tvChangeEnvView;
  private View tvPushSettingView;
  private View tvAboutView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * content view, or findRequiredView throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type; the quoted string names the field in that message.
    target.topTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'topTitle'", TextView.class);
    target.mLayoutPushSettings = Utils.findRequiredViewAsType(view, R.id.layout_push_settings, "field 'mLayoutPushSettings'", RelativeLayout.class);
    target.mTestPage = Utils.findRequiredViewAsType(view, R.id.test_page, "field 'mTestPage'", TextView.class);
    // The view is looked up once and then serves as both mBack and the click source; the
    // description names both, so a failure reports them together.
    view1 = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'onBackClick'");
    target.mBack = Utils.castView(view1, R.id.back, "field 'mBack'", View.class);
    backView = view1;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onBackClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layout_clear_cache, "field 'mLayoutClearCache' and method 'onClearCacheClick'");
    target.mLayoutClearCache = Utils.castView(view1, R.id.layout_clear_cache, "field 'mLayoutClearCache'", View.class);
    layoutClearCacheView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layout_privacy, "field 'mLayoutPrivacy' and method 'onPrivacyClick'");
    target.mLayoutPrivacy = Utils.castView(view1, R.id.layout_privacy, "field 'mLayoutPrivacy'", View.class);
    layoutPrivacyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.close_account_layout, "field 'mLayoutCloseAccount' and method 'onCloseAccount'");
    target.mLayoutCloseAccount = Utils.castView(view1, R.id.close_account_layout, "field 'mLayoutCloseAccount'", RelativeLayout.class);
    closeAccountLayoutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAccount();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layout_sett_problem_feedback, "field 'mLayoutProblemFeedback' and method 'onFeedback'");
    target.mLayoutProblemFeedback = Utils.castView(view1, R.id.layout_sett_problem_feedback, "field 'mLayoutProblemFeedback'", RelativeLayout.class);
    layoutSettProblemFeedbackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.logout, "field 'mLogout' and method 'onLogoutClick'");
    target.mLogout = Utils.castView(view1, R.id.logout, "field 'mLogout'", View.class);
    logoutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_push_switch, "field 'mIvPushSwitch' and method 'onPushSwitchClicked'");
    target.mIvPushSwitch = Utils.castView(view1, R.id.iv_push_switch, "field 'mIvPushSwitch'", ImageView.class);
    ivPushSwitchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushSwitchClicked();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_change_env, "field 'mTvChangeEnv' and method 'onChangeEnv'");
    target.mTvChangeEnv = Utils.castView(view1, R.id.tv_change_env, "field 'mTvChangeEnv'", TextView.class);
    tvChangeEnvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEnv();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_push_setting, "field 'mTvPushSettings' and method 'onPushSettings'");
    target.mTvPushSettings = Utils.castView(view1, R.id.tv_push_setting, "field 'mTvPushSettings'", TextView.class);
    tvPushSettingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushSettings();
      }
    });
    // tv_about has a click handler but no field, so unbind() only detaches its listener and has no
    // activity field to clear for it.
    view1 = Utils.findRequiredView(view, R.id.tv_about, "method 'onVersionUpdate'");
    tvAboutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionUpdate();
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's twelve view fields, then detaches and drops
   * each of the ten kept listener views.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so even if a step further down fails, the binding
    // stays marked as cleared.
    this.target = null;

    target.topTitle = null;
    target.mBack = null;
    target.mLayoutClearCache = null;
    target.mLayoutPrivacy = null;
    target.mLayoutCloseAccount = null;
    target.mLayoutProblemFeedback = null;
    target.mLogout = null;
    target.mIvPushSwitch = null;
    target.mLayoutPushSettings = null;
    target.mTestPage = null;
    target.mTvChangeEnv = null;
    target.mTvPushSettings = null;

    // The listeners are reached through this object's kept references, because the activity's
    // fields were just nulled.
    backView.setOnClickListener(null);
    backView = null;
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
    closeAccountLayoutView.setOnClickListener(null);
    closeAccountLayoutView = null;
    layoutSettProblemFeedbackView.setOnClickListener(null);
    layoutSettProblemFeedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    ivPushSwitchView.setOnClickListener(null);
    ivPushSwitchView = null;
    tvChangeEnvView.setOnClickListener(null);
    tvChangeEnvView = null;
    tvPushSettingView.setOnClickListener(null);
    tvPushSettingView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
