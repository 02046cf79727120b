/*
 * A right-side settings panel for the player that sets video scale mode, background playback,
 * media volume and app brightness. The constructor inflates and binds the layout, reads current
 * values from ConfigurationUtils, AudioManager and BrightnessUtils into the widgets, and only then
 * attaches listeners. User changes are written back through the same utilities, and scale changes
 * are also posted on the event bus. Outside code pushes system changes in through
 * onBrightnessChanged and onVolumeChanged. These share the last-seen progress fields with the seek
 * bar listeners, so a pushed value is not written back out again.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.base.ChangeVideoScaleEvent;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.base.PanelVisibilityListener;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.event.ToProblemFeedbackPageEvent;
import com.dallevex.sdk.api.HYConstant.ScaleMode;

public class SettingsPanelView extends RelativeLayout {

    @BindView(R.id.rg_screen_display)
    RadioGroup mDisplayRadioGroup;
    @BindView(R.id.iv_backstage_playback)
    ImageView mIvBackstagePlayback;
    @BindView(R.id.volume_seekbar)
    SeekBar mVolumeSeekBar;
    @BindView(R.id.brightness_seekbar)
    SeekBar mBrightnessSeekBar;
    @BindView(R.id.layout_projection_screen)
    LinearLayout layoutProjectionScreen;

    /**
     * Built from the panel itself in initAnim. show and hide play these animations.
     */
    Animation enterAnim;
    Animation exitAnim;
    AudioManager mAudioManager;
    int mBrightnessSeekBarMaxValue;
    int mVolumeSeekBarMaxValue;
    int maxVolume;

    /**
     * -1 can never match a seek bar progress, so the first real change always passes the duplicate
     * check. Both the listener and onVolumeChanged write this field.
     */
    int curVolumeSeekBarProgress = -1;
    int curBrightnessSeekBarProgress = -1;

    PanelVisibilityListener panelVisibilityListener;

    private boolean radioGroupEnabled = true;
    Context mContext;

    public SettingsPanelView(Context context) {
        this(context, null);
    }

    public SettingsPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initView binds the child views that initValue and initListener use. initValue
     * runs before initListener, so setting the initial check and progress does not fire listeners
     * or write volume, brightness or scale mode back.
     */
    public SettingsPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
        initAnim(context);
        initValue();
        initListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the width to exactly the dimension resource, whatever the parent offers. The
        // height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_271dp), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.panel);
        inflate(context, R.layout.layout_settings_panel, this);
        ButterKnife.bind(this);
        layoutProjectionScreen.setVisibility(GONE);
    }

    private void initAnim(Context context) {
        enterAnim = CommonUtils.getEnterAnim(context, this);
        exitAnim = CommonUtils.getExitAnim(context, this);
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation(enterAnim);
    }

    public void hide() {
        // Unlike show, this does not set visibility itself. It only starts the exit animation
        // built by CommonUtils.
        startAnimation(exitAnim);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Ancestor visibility changes also reach this method. Comparing ids limits the callback to
        // changes of this panel, and it reports the panel's own current visibility rather than the
        // passed value.
        if (changedView.getId() == getId()) {
            callbackPanelVisibilityChanged(getVisibility() == VISIBLE);
        }
    }

    private void initValue() {
        mDisplayRadioGroup.check(getDisplayRadioButtonId(ConfigurationUtils.getVideoScaleMode()));
        mIvBackstagePlayback.setSelected(ConfigurationUtils.getBackstagePlaybackState());

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the stream volume to seek bar units. For example, volume 7 of 15 on a bar of max
        // 100 gives 0.4667 × 100, truncated to 46.
        mVolumeSeekBar.setProgress((int) ((currentVolume / (float) maxVolume) * mVolumeSeekBar.getMax()));

        // The max values are cached here and reused by the listeners and the on*Changed methods.
        mBrightnessSeekBarMaxValue = mBrightnessSeekBar.getMax();
        mVolumeSeekBarMaxValue = mVolumeSeekBar.getMax();
        // App brightness is treated as a fraction of the bar's max. For example, 0.5 with max 100
        // gives progress 50.
        mBrightnessSeekBar.setProgress((int) (BrightnessUtils.getAppBrightness(mContext) * mBrightnessSeekBarMaxValue));
    }

    private void initListener() {
        // Returning true consumes every touch on the panel background, so taps do not fall through
        // to views underneath.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips progress values already recorded. This matters when onBrightnessChanged
                // has just set this progress itself.
                if (curBrightnessSeekBarProgress == progress) {
                    return;
                }
                curBrightnessSeekBarProgress = progress;
                float brightnessValue = progress / (float) mBrightnessSeekBarMaxValue;
                BrightnessUtils.setAppBrightnessIgnoreCallback(mContext, brightnessValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (curVolumeSeekBarProgress == progress) {
                    return;
                }
                curVolumeSeekBarProgress = progress;
                float rate = progress / (float) mVolumeSeekBarMaxValue;
                // Maps progress back to a stream index with truncation. For example, 46 of 100
                // with maxVolume 15 gives 6.9, stored as 6. Flag 0 sets the volume without extra
                // UI.
                int volume = (int) (rate * maxVolume);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        });

        mDisplayRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // While disabled, checks made by setRadioGroupEnabled are not persisted or
                // broadcast.
                if (!radioGroupEnabled) {
                    return;
                }
                // An unrecognised id falls back to AspectFit.
                ScaleMode scaleMode = ScaleMode.AspectFit;
                if (checkedId == R.id.rb_default) {
                    scaleMode = ScaleMode.AspectFit;
                } else if (checkedId == R.id.rb_stretching) {
                    scaleMode = ScaleMode.FillParent;
                } else if (checkedId == R.id.rb_amplify) {
                    scaleMode = ScaleMode.ClipToBounds;
                }
                ConfigurationUtils.setVideoScaleMode(scaleMode.value);
                EventBusManager.post(new ChangeVideoScaleEvent(scaleMode));
            }
        });
    }

    /**
     * Any scale value outside the three modes selects the default button.
     */
    private int getDisplayRadioButtonId(int scale) {
        if (scale == ScaleMode.AspectFit.value) {
            return R.id.rb_default;
        }

        if (scale == ScaleMode.FillParent.value) {
            return R.id.rb_stretching;
        }

        if (scale == ScaleMode.ClipToBounds.value) {
            return R.id.rb_amplify;
        }
        return R.id.rb_default;
    }

    /**
     * Returns a child index of the radio group, so it relies on the buttons being its children in
     * AspectFit, FillParent, ClipToBounds order. Unknown values give 0.
     */
    private int getDisplayRadioButtonPostion(int scale) {
        if (scale == ScaleMode.AspectFit.value) {
            return 0;
        }

        if (scale == ScaleMode.FillParent.value) {
            return 1;
        }

        if (scale == ScaleMode.ClipToBounds.value) {
            return 2;
        }
        return 0;
    }

    @OnClick(R.id.layout_backstage_playback)
    public void onBackstagePlaybackLayoutClicked() {
        // The image's selected state is the displayed toggle. It is flipped first and then the
        // same new value is persisted.
        boolean selected = mIvBackstagePlayback.isSelected();
        mIvBackstagePlayback.setSelected(!selected);
        ConfigurationUtils.setBackstagePlaybackState(!selected);
    }

    @OnClick(R.id.layout_projection_screen)
    public void onProjectionScreenLayoutClicked() {
        hide();
    }

    @OnClick(R.id.layout_problem_feedback)
    public void onFeedbackLayoutClicked() {
        hide();
        EventBusManager.post(new ToProblemFeedbackPageEvent());
    }

    private void callbackPanelVisibilityChanged(boolean showPanel) {
        if (panelVisibilityListener != null) {
            panelVisibilityListener.onPanelVisibilityChanged(showPanel, this);
        }
    }

    public void setPanelVisibilityListener(PanelVisibilityListener listener) {
        this.panelVisibilityListener = listener;
    }

    public void onBrightnessChanged(float curAppBrightness) {
        // Converts a brightness fraction to progress, e.g. 0.25 × 100 = 25. The field is recorded
        // before setProgress, so the listener sees the same value and does not apply the
        // brightness again.
        int seekBarProgress = (int) (curAppBrightness * mBrightnessSeekBarMaxValue);
        if (curBrightnessSeekBarProgress == seekBarProgress) {
            return;
        }
        curBrightnessSeekBarProgress = seekBarProgress;
        mBrightnessSeekBar.setProgress(seekBarProgress);
    }

    public void onVolumeChanged(int curVolume) {
        // Same scaling as initValue, e.g. volume 3 of 15 on max 100 gives 20. Recording it first
        // stops the listener from calling setStreamVolume again.
        int seekBarProgress = (int) ((curVolume / (float) maxVolume) * mVolumeSeekBarMaxValue);
        if (curVolumeSeekBarProgress == seekBarProgress) {
            return;
        }
        curVolumeSeekBarProgress = seekBarProgress;
        mVolumeSeekBar.setProgress(seekBarProgress);
    }

    public void setRadioGroupEnabled(boolean enabled) {
        if (mDisplayRadioGroup == null) {
            return;
        }
        // The flag is set before the check below. When disabling, forcing child 0 is ignored by
        // the listener. When enabling, re-checking the saved mode passes through and re-persists
        // and posts that same mode.
        radioGroupEnabled = enabled;
        int checkPos = enabled ? getDisplayRadioButtonPostion(ConfigurationUtils.getVideoScaleMode()) : 0;
        RadioButton radioButton = (RadioButton) mDisplayRadioGroup.getChildAt(checkPos);
        radioButton.setChecked(true);

        CommonUtils.setRadioGroupEnabled(mDisplayRadioGroup, enabled);
        // 除第一个选项外，按可用状态设置文字颜色
        for (int i = 1; i < mDisplayRadioGroup.getChildCount(); i++) {
            ((RadioButton) mDisplayRadioGroup.getChildAt(i)).setTextColor(enabled ? Color.WHITE : Color.GRAY);
        }
    }

}
