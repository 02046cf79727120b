/*
 * Shows a settings-style panel with three live-stream figures (frame rate, bit rate and loss rate)
 * taken from a PerformanceParams object. getInstance reuses the fragment already registered under
 * TAG or creates a new one. It then attaches the params and sets the shared landscape flag, which
 * picks the slide animation. show fills the text views once more, a second after display, through
 * a main-thread delayed runnable. onDismiss cancels that runnable so it cannot fire after the
 * panel closes.
 */
package com.dallevex.magics.mint.performance;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.setting.BaseSettingFragment;

import java.util.Locale;

public class PerformanceDetectFragment extends BaseSettingFragment {
    private static final String TAG = "PerformanceDetectFragment";
    private static final long TIMEOUT = 1000;

    /**
     * Static, so one value is shared by every instance; the last getInstance call decides the
     * orientation for all of them.
     */
    public static boolean isLandscape = false;

    private TextView mTvFramePerSeconds;
    private TextView mTvBitRate;
    private TextView mTvLossRate;

    private int mValuesTextColor = Color.parseColor("#AAAAAA");

    private PerformanceParams mPerformanceParams;

    public static PerformanceDetectFragment getInstance(FragmentManager fragmentManager,
                                                        PerformanceParams params,
                                                        boolean landscape) {
        PerformanceDetectFragment dialog = (PerformanceDetectFragment) fragmentManager
                .findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new PerformanceDetectFragment();
        }
        // Params are replaced even on a reused fragment, so the next updateParams shows the newest
        // values.
        dialog.mPerformanceParams = params;
        isLandscape = landscape;
        return dialog;
    }

    @Override
    protected void initViews(View view) {
        mTvFramePerSeconds = view.findViewById(R.id.tv_frame_per_seconds);
        mTvBitRate = view.findViewById(R.id.tv_bit_rate);
        mTvLossRate = view.findViewById(R.id.tv_loss_rate);

        updateParams();
    }

    @Override
    protected int getLayoutId() {
        if (isLandscape()) {
            return R.layout.setting_part_performance_detect;
        }
        return R.layout.setting_part_performance_detect;
    }

    @Override
    protected int getWindowAnimationsId() {
        return isLandscape() ? R.style.anim_right_slide_inout : R.style.anim_bottom_slide_inout;
    }

    @Override
    protected boolean isLandscape() {
        return isLandscape;
    }

    @Override
    protected int getPortHeight() {
        return getResources().getDimensionPixelSize(R.dimen.sw_271dp);
    }

    private void updateParams() {
        // Without params the views keep whatever text they already show.
        if (mPerformanceParams == null) {
            return;
        }
        mTvFramePerSeconds.setText(String.valueOf(mPerformanceParams.fps));
        // Frame rates under 10 are drawn red (0xFFFF4E4E); 10 and above use the grey value colour.
        mTvFramePerSeconds.setTextColor(mPerformanceParams.fps < 10 ?
                0xFFFF4E4E : mValuesTextColor);

        // The bit rate is divided by 1024 with integer division before formatting, so 20480 is
        // shown as "20bps".
        mTvBitRate.setText(String.format(Locale.US, "%dbps", (mPerformanceParams.bitRate / 1024)));
        mTvBitRate.setTextColor(mValuesTextColor);

        mTvLossRate.setText(String.format(Locale.US, "%d%%", mPerformanceParams.lossRate));
        // Loss rate up to 10 stays grey; 11 and above turns red, e.g. 12 is shown as "12%" in red.
        mTvLossRate.setTextColor(mPerformanceParams.lossRate <= 10 ?
                mValuesTextColor : 0xFFFF4E4E);
    }

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            updateParams();
        }
    };

    @Override
    public void show(FragmentManager manager) {
        // Stops the same fragment from being added twice when show is called again before it is
        // attached.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, getFragmentTag());
        // Refreshes the values once, one second later, on the main thread.
        RuntimeInfo.runOnMainThreadDelayed(mTimeoutRunnable, TIMEOUT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops a pending refresh so it does not run against a closed panel.
        RuntimeInfo.getMainHandler().removeCallbacks(mTimeoutRunnable);
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }
}
