/*
 * Connects a BottomSettingsPanelView to its views. The constructor looks up each required view by
 * id inside the source view, assigns the annotated fields, and installs debouncing click listeners
 * that call the panel's three click handlers. unbind undoes this by clearing the fields and
 * removing the listeners, and it can run only once.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class BottomSettingsPanelView_ViewBinding implements Unbinder {
  private BottomSettingsPanelView target;

  private View layoutBackstagePlaybackView;
  private View layoutShareView;
  private View layoutProblemFeedbackView;

  @UiThread
  public BottomSettingsPanelView_ViewBinding(BottomSettingsPanelView target) {
    // With no source view given, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSettingsPanelView_ViewBinding(final BottomSettingsPanelView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that failure message.
    target.mBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'mBrightnessSeekBar'", SeekBar.class);
    target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'mVolumeSeekBar'", SeekBar.class);
    target.mIvBackstagePlayback = Utils.findRequiredViewAsType(source, R.id.iv_backstage_playback, "field 'mIvBackstagePlayback'", ImageView.class);
    target.mRvLines = Utils.findRequiredViewAsType(source, R.id.rv_lines, "field 'mRvLines'", RecyclerView.class);
    target.mRvRates = Utils.findRequiredViewAsType(source, R.id.rv_rates, "field 'mRvRates'", RecyclerView.class);
    target.tvBackstagePlayback = Utils.findRequiredViewAsType(source, R.id.tv_backstage_playback, "field 'tvBackstagePlayback'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_backstage_playback, "method 'onBackstagePlaybackLayoutClicked'");
    // Each clickable view is kept in a field so unbind can remove its listener later.
    layoutBackstagePlaybackView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackstagePlaybackLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onShare'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_feedback, "method 'onFeedbackLayoutClicked'");
    layoutProblemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BottomSettingsPanelView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrightnessSeekBar = null;
    target.mVolumeSeekBar = null;
    target.mIvBackstagePlayback = null;
    target.mRvLines = null;
    target.mRvRates = null;
    target.tvBackstagePlayback = null;

    // Listeners are removed so the views no longer call into the panel.
    layoutBackstagePlaybackView.setOnClickListener(null);
    layoutBackstagePlaybackView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutProblemFeedbackView.setOnClickListener(null);
    layoutProblemFeedbackView = null;
  }
}
