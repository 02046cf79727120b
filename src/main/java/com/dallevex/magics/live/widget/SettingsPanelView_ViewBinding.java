/*
 * Connects a SettingsPanelView to its layout: it looks up the seek bars, radio group, background
 * playback image and projection layout by id, and routes clicks on three layouts to the panel's
 * handlers. unbind reverses this by nulling the panel's fields and removing the click listeners.
 * It may be called only once.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class SettingsPanelView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released.
   */
  private SettingsPanelView target;

  private View viewProjectionScreen;

  private View viewBackstagePlayback;

  private View viewProblemFeedback;

  public SettingsPanelView_ViewBinding(SettingsPanelView target) {
    // The panel is itself a View, so it also serves as the root for the id lookups.
    this(target, target);
  }

  public SettingsPanelView_ViewBinding(final SettingsPanelView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or has the wrong type, so a
    // layout change fails here rather than later with a null field.
    target.mBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'mBrightnessSeekBar'", SeekBar.class);
    target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'mVolumeSeekBar'", SeekBar.class);
    target.mDisplayRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_screen_display, "field 'mDisplayRadioGroup'", RadioGroup.class);
    target.mIvBackstagePlayback = Utils.findRequiredViewAsType(source, R.id.iv_backstage_playback, "field 'mIvBackstagePlayback'", ImageView.class);
    // A single lookup serves both the field and the click handler. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_projection_screen, "field 'layoutProjectionScreen' and method 'onProjectionScreenLayoutClicked'");
    target.layoutProjectionScreen = Utils.castView(view, R.id.layout_projection_screen, "field 'layoutProjectionScreen'", LinearLayout.class);
    viewProjectionScreen = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProjectionScreenLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_backstage_playback, "method 'onBackstagePlaybackLayoutClicked'");
    viewBackstagePlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackstagePlaybackLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_feedback, "method 'onFeedbackLayoutClicked'");
    viewProblemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFeedbackLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsPanelView target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrightnessSeekBar = null;
    target.mVolumeSeekBar = null;
    target.mDisplayRadioGroup = null;
    target.mIvBackstagePlayback = null;
    target.layoutProjectionScreen = null;

    // Listeners are removed so the views no longer hold references back to the panel through the
    // click closures.
    viewProjectionScreen.setOnClickListener(null);
    viewProjectionScreen = null;
    viewBackstagePlayback.setOnClickListener(null);
    viewBackstagePlayback = null;
    viewProblemFeedback.setOnClickListener(null);
    viewProblemFeedback = null;
  }
}
