/*
 * Binds LiveActivity's view fields to views in its layout and wires one control's click to
 * onViewClicked. unbind then undoes all of it. With only the activity, views are looked up under
 * the window's decor view, while the two-argument form accepts any root view. The binding holds
 * the activity and the clickable view until unbind runs, and unbind may run only once.
 */
package com.dallevex.magics.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.live.R;
import com.dallevex.magics.live.miniapp.MiniAppContainerView;
import com.dallevex.magics.live.preview.LivePreviewLayout;
import com.dallevex.magics.live.state.LivePreAuthView;
import com.dallevex.magics.live.state.LiveStateView;
import com.dallevex.magics.live.webview.SignUpWebView;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.live.widget.WaterMarkView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View backClickView;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // The decor view is the window's root, so every id in the content layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has a different type. A layout change therefore surfaces here, at bind time.
    target.mMainPlayerContainer = Utils.findRequiredViewAsType(source, R.id.main_player_area, "field 'mMainPlayerContainer'", FrameLayout.class);
    target.miniContainer = Utils.findRequiredViewAsType(source, R.id.mini_container, "field 'miniContainer'", MiniAppContainerView.class);
    target.valueStateView = Utils.findRequiredViewAsType(source, R.id.value_state_view, "field 'valueStateView'", ValueStateView.class);
    target.mPauseImageView = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mPauseImageView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LottieAnimationView.class);
    target.liveStateView = Utils.findRequiredViewAsType(source, R.id.live_state_view, "field 'liveStateView'", LiveStateView.class);
    target.hyCameraPreViewLayout = Utils.findRequiredViewAsType(source, R.id.camerapreview_layout, "field 'hyCameraPreViewLayout'", LivePreviewLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.singup_webview, "field 'webView'", SignUpWebView.class);
    target.mWaterMarkView = Utils.findRequiredViewAsType(source, R.id.water_mark_view, "field 'mWaterMarkView'", WaterMarkView.class);
    target.mLayoutNoPermission = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, "field 'mLayoutNoPermission'", LivePreAuthView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mBack is bound by id back_btn, while the click handler below is attached to a different id,
    // back.
    target.mBack = Utils.findRequiredView(source, R.id.back_btn, "field 'mBack'");
    View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can detach its listener.
    backClickView = view;
    // The debouncing listener drops a second click delivered before the first has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is reset.
    this.target = null;

    target.mMainPlayerContainer = null;
    target.miniContainer = null;
    target.valueStateView = null;
    target.mPauseImageView = null;
    target.loadingView = null;
    target.liveStateView = null;
    target.hyCameraPreViewLayout = null;
    target.webView = null;
    target.mWaterMarkView = null;
    target.mLayoutNoPermission = null;
    target.mTvTitle = null;
    target.mBack = null;

    // Removing the listener lets the view drop its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
