/*
 * Shows a bottom dialog of player settings: line and rate choices, screen brightness, music
 * volume, a background-playback switch, and share and feedback entries. ButterKnife binds the
 * views in initView; initValue then fills the line and rate lists from the shared PlayerViewModel
 * and sets both seek bars from the current volume and brightness, and initListener wires the bars
 * back to the audio manager and the app brightness. curVolumeSeekBarProgress and
 * curBrightnessSeekBarProgress hold the last progress applied, so changes from the bars and from
 * outside through onBrightnessChanged and onVolumeChanged do not echo into each other.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.commonui.BottomDialog;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.event.LiveShareEvent;
import com.dallevex.magics.live.feedback.ProblemFeedbackActivity;
import com.dallevex.magics.live.line.PortraitLinesAdapter;
import com.dallevex.magics.live.line.PortraitRatesAdapter;
import com.dallevex.magics.live.newplayer.PlayInfo;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.ArrayList;

public class BottomSettingsPanelView extends BottomDialog {
    @BindView(R2.id.brightness_seekbar)
    SeekBar mBrightnessSeekBar;
    @BindView(R2.id.volume_seekbar)
    SeekBar mVolumeSeekBar;
    @BindView(R2.id.iv_backstage_playback)
    ImageView mIvBackstagePlayback;
    @BindView(R2.id.rv_lines)
    RecyclerView mRvLines;
    PortraitLinesAdapter mLinesAdapter;

    @BindView(R2.id.rv_rates)
    RecyclerView mRvRates;
    PortraitRatesAdapter mRatesAdapter;

    @BindView(R2.id.tv_backstage_playback)
    TextView tvBackstagePlayback;

    AudioManager mAudioManager;

    int maxVolume;
    int mBrightnessSeekBarMaxValue;
    int mVolumeSeekBarMaxValue;
    FragmentActivity activity;
    /**
     * -1 means nothing has been applied yet, so the first real progress always passes the equality
     * check.
     */
    int curVolumeSeekBarProgress = -1;
    int curBrightnessSeekBarProgress = -1;

    public BottomSettingsPanelView(FragmentActivity activity) {
        super(activity, R.style.Dialog_Bottom);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_settings_panel;
    }

    @Override
    protected void initView() {
        super.initView();

        // Binding must come first because initValue and initListener use the bound views.
        ButterKnife.bind(this);
        initValue();
        initListener();
    }

    private void initValue() {

        // init lines
        mLinesAdapter = new PortraitLinesAdapter();
        mRvLines.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvLines.setAdapter(mLinesAdapter);

        mRatesAdapter = new PortraitRatesAdapter();
        mRvRates.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvRates.setAdapter(mRatesAdapter);

        // Keyed by the activity, the provider returns the same PlayerViewModel the activity's
        // other parts use, and the activity as lifecycle owner ends the observation when it is
        // destroyed.
        PlayerViewModel playerViewModel = new ViewModelProvider(activity).get(PlayerViewModel.class);
        playerViewModel.getPlayInfo().observe(activity, new Observer<PlayInfo>() {
            @Override
            public void onChanged(@Nullable PlayInfo playInfo) {
                if (playInfo != null) {
                    mLinesAdapter.setDatas(playInfo.getLineIds(), playInfo.getLineId());
                    ArrayList<HYLivePlayerProxy.Resolution> resolutions = playInfo.getResolutions();

                    if(playInfo.getLineId() == 4){
                        for(int i = 0; i < resolutions.size(); i++){
                            if(!TextUtils.equals(resolutions.get(i).busiGearIndex, "origin")){
                                resolutions.remove(i);
                                i--;
                            }
                        }
                    }

                    mRatesAdapter.setDatas(resolutions, playInfo.getBitRate(), playInfo.getResolution());
                }
            }
        });



        // backstage playback
        boolean isOpen = ConfigurationUtils.getBackstagePlaybackState();
        mIvBackstagePlayback.setSelected(isOpen);
        tvBackstagePlayback.setSelected(isOpen);

        // init volumeSeekBar
        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Progress is the current-to-max volume ratio scaled to the bar; volume 5 of max 15 on a
        // 100-step bar gives 33 after truncation.
        mVolumeSeekBar.setProgress((int) (((float) curVolume / maxVolume) * mVolumeSeekBar.getMax()));

        // init brightnessSeekBar
        mBrightnessSeekBarMaxValue = mBrightnessSeekBar.getMax();
        mVolumeSeekBarMaxValue = mVolumeSeekBar.getMax();
        // App brightness is treated as a fraction and scaled to the bar's maximum.
        mBrightnessSeekBar.setProgress((int) (BrightnessUtils.getAppBrightness(activity) * mBrightnessSeekBarMaxValue));
    }

    private void initListener() {
        // brightness seek bar
        mBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips a progress equal to the last applied value, so the setProgress made by
                // onBrightnessChanged does not write the same brightness back.
                if (curBrightnessSeekBarProgress == progress) {
                    return;
                }
                curBrightnessSeekBarProgress = progress;
                // Example: progress 50 on a 100 max gives ratio 0.5.
                float ratio = (float) progress / mBrightnessSeekBarMaxValue;
                BrightnessUtils.setAppBrightnessIgnoreCallback(activity, ratio);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // volume seek bar
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same echo guard as the brightness bar, here for setProgress calls made by
                // onVolumeChanged.
                if (curVolumeSeekBarProgress == progress) {
                    return;
                }
                curVolumeSeekBarProgress = progress;
                float ratio = (float) progress / mVolumeSeekBarMaxValue;
                // The ratio maps back to stream steps with truncation; with max 15, progress 50 of
                // 100 sets volume 7. Flags 0 asks for no system volume UI.
                int curVolume = (int) (maxVolume * ratio);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @OnClick(R2.id.layout_backstage_playback)
    public void onBackstagePlaybackLayoutClicked() {
        // The switch state lives in the icon's selected state; icon, label and stored setting are
        // all set to its inverse.
        boolean isSelected = mIvBackstagePlayback.isSelected();
        mIvBackstagePlayback.setSelected(!isSelected);
        tvBackstagePlayback.setSelected(!isSelected);
        ConfigurationUtils.setBackstagePlaybackState(!isSelected);
    }

    @OnClick(R2.id.layout_share)
    public void onShare() {
        // The dialog closes before the share event is posted, leaving sharing to the subscriber of
        // LiveShareEvent.
        dismiss();
        EventBusManager.post(new LiveShareEvent());
    }

    @OnClick(R2.id.layout_problem_feedback)
    public void onFeedbackLayoutClicked() {
        dismiss();
        activity.startActivity(new Intent(activity, ProblemFeedbackActivity.class));
    }


    /**
     * progress is a brightness fraction from outside; updating the cached value before setProgress
     * makes the resulting onProgressChanged return early.
     */
    public void onBrightnessChanged(float progress) {
        int curProgress = (int) (progress * mBrightnessSeekBarMaxValue);
        if (curBrightnessSeekBarProgress == curProgress) {
            return;
        }
        curBrightnessSeekBarProgress = curProgress;
        mBrightnessSeekBar.setProgress(curProgress);
    }

    @SuppressWarnings("unused")
    public void onVolumeChanged(int curVolume) {
        // Same mapping as in initValue, using the cached bar maximum.
        int curProgress = (int) (((float) curVolume / maxVolume) * mVolumeSeekBarMaxValue);
        if (curVolumeSeekBarProgress == curProgress) {
            return;
        }
        curVolumeSeekBarProgress = curProgress;
        mVolumeSeekBar.setProgress(curProgress);
    }
}
