/*
 * Binds the views of a ReplayActivity layout to the activity's fields and wires one click handler.
 * It does this with Butter Knife helper calls. A constructor looks up each view by id under a root
 * view, stores it in the activity, then attaches a debouncing listener that calls onViewClicked.
 * unbind reverses this by clearing every bound field and detaching the listener. It may run only
 * once per binding.
 */
package com.dallevex.magics.replay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.vr.view.LandscapeGuideVrView;
import com.dallevex.magics.live.webview.SignUpWebView;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.live.widget.WaterMarkView;
import com.dallevex.magics.replay.state.ReplayPreAuthView;
import com.dallevex.magics.widget.AutoAdjustFrameLayout;

public class ReplayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private ReplayActivity target;

    /**
     * Holds the view that carries the click listener so unbind can remove the listener; it is not
     * stored on the activity.
     */
    private View view7f0b007f;

    /**
     * Uses the window's decor view as the root, so the whole window is searched; the activity's
     * content must already be set or the required lookups fail.
     */
    @UiThread
    public ReplayActivity_ViewBinding(ReplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplayActivity_ViewBinding(final ReplayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // is not of the given class, so the layout must contain every one of these views.
        target.mMediaAreaContainer = Utils.findRequiredViewAsType(source, R.id.media_area_container, "field 'mMediaAreaContainer'", AutoAdjustFrameLayout.class);
        target.mMainPlayerContainer = Utils.findRequiredViewAsType(source, R.id.main_player_area, "field 'mMainPlayerContainer'", FrameLayout.class);
        target.mPlayerAreaContainer = Utils.findRequiredViewAsType(source, R.id.media_barrage_container, "field 'mPlayerAreaContainer'", FrameLayout.class);
        // Untyped lookup, so mBack receives a plain View.
        target.mBack = Utils.findRequiredView(source, R.id.back_btn, "field 'mBack'");
        target.mTvLastVideo = Utils.findRequiredViewAsType(source, R.id.tv_last_video, "field 'mTvLastVideo'", TextView.class);
        target.mTvNextVideo = Utils.findRequiredViewAsType(source, R.id.tv_next_video, "field 'mTvNextVideo'", TextView.class);
        target.mediaTouchView = Utils.findRequiredViewAsType(source, R.id.media_touch_container, "field 'mediaTouchView'", MediaTouchView.class);
        target.valueStateView = Utils.findRequiredViewAsType(source, R.id.value_state_view, "field 'valueStateView'", ValueStateView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.singup_webview, "field 'webView'", SignUpWebView.class);
        target.mCompanySign = Utils.findRequiredViewAsType(source, R.id.company_sign, "field 'mCompanySign'", ImageView.class);
        target.mWaterMarkView = Utils.findRequiredViewAsType(source, R.id.water_mark_view, "field 'mWaterMarkView'", WaterMarkView.class);
        target.mPreAuthView = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, "field 'mPreAuthView'", ReplayPreAuthView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.vr_guide_view, "field 'mGuideView'", LandscapeGuideVrView.class);
        // The click handler is attached to the view with id back, looked up separately from the
        // back_btn view stored in mBack; the description names the method so a missing view
        // reports the handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0b007f = view;
        // The debouncing listener suppresses rapid repeated taps, so a burst of clicks reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Reads and nulls target before anything else, so a second call hits the "already cleared"
     * exception; then drops every view reference so the activity no longer holds them.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReplayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaAreaContainer = null;
        target.mMainPlayerContainer = null;
        target.mPlayerAreaContainer = null;
        target.mBack = null;
        target.mTvLastVideo = null;
        target.mTvNextVideo = null;
        target.mediaTouchView = null;
        target.valueStateView = null;
        target.mEmptyLayout = null;
        target.webView = null;
        target.mCompanySign = null;
        target.mWaterMarkView = null;
        target.mPreAuthView = null;
        target.mTvTitle = null;
        target.mGuideView = null;

        // The listener is removed before the reference is dropped, so the view can no longer call
        // back into the activity.
        view7f0b007f.setOnClickListener(null);
        view7f0b007f = null;
    }
}
