/*
 * A transient overlay showing a brightness or volume level as an icon plus a read-only seek bar.
 * Each showVolumeState or showBrightnessState call sets the level, makes the view visible and
 * restarts a timer that hides it after DISMISS_TIME_OUT ms. The timer runs on the main looper's
 * handler. hide cancels any pending timer.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.IntDef;

import com.dallevex.live.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于显示亮度、音量调节大小的View
 */
public class ValueStateView extends RelativeLayout {

    private static final int DISMISS_TIME_OUT = 1200;//ms

    @IntDef({StateType.NONE, StateType.Volume, StateType.Brightness})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateType {

        // NONE is the initial value, so the first show of either type always sets an icon.
        int NONE = 0;
        int Volume = 1;
        int Brightness = 2;
    }

    private ImageView imageView;
    private SeekBar seekBar;
    private Context mContext;
    private @ValueStateView.StateType
    int stateType = StateType.NONE;
    /**
     * Together with stateType, this decides whether the icon must be replaced. Only a change of
     * type or a switch between zero and non-zero swaps the image.
     */
    private boolean rateIsZero;

    /**
     * Bound to the main looper, so the delayed hide always runs on the UI thread.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());

    Runnable mDelayHideRunnable;

    public ValueStateView(Context context) {
        this(context, null);
    }

    public ValueStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_value_state_view);
        inflate(mContext, R.layout.layout_value_state, this);
        imageView = findViewById(R.id.iv);
        seekBar = findViewById(R.id.seekbar);
        // Disabled because the bar only displays values and must not take touches.
        seekBar.setEnabled(false);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void showVolumeState(float rate) {
        boolean isZero = rate == 0 ? true : false;
        // For example, volume going from 0.4 to 0.5 keeps the unmute icon and only moves the bar,
        // while dropping to 0 switches to the mute icon.
        if (stateType != StateType.Volume || isZero != rateIsZero) {
            stateType = StateType.Volume;
            rateIsZero = isZero;
            imageView.setImageResource(rateIsZero ? R.drawable.ic_mute_small : R.drawable.ic_unmute_small);
        }
        setSeekBarValueAndShow(rate);
    }

    public void showBrightnessState(float rate) {
        boolean isZero = rate == 0 ? true : false;
        if (stateType != StateType.Brightness || isZero != rateIsZero) {
            stateType = StateType.Brightness;
            rateIsZero = isZero;
            imageView.setImageResource(rateIsZero ? R.drawable.ic_night_small : R.drawable.ic_day_small);
        }
        setSeekBarValueAndShow(rate);
    }

    private void setSeekBarValueAndShow(float rate) {
        // rate is a fraction of the bar's max. For example, 0.3 with max 100 gives progress 30.
        seekBar.setProgress((int) (rate * seekBar.getMax()));
        showOrHide(true);
    }

    public void hide() {
        setVisibility(GONE);
        // Cancels the pending hide so it does not run later against a view that was already
        // hidden.
        if (mDelayHideRunnable != null) {
            mMainHandler.removeCallbacks(mDelayHideRunnable);
        }
    }

    private void showOrHide(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
        // Every show reschedules the hide, so the view stays visible while updates keep arriving
        // within 1200 ms.
        if (show) {
            delayHide();
        }
    }

    protected void delayHide() {
        // The runnable is created once and reused, which lets removeCallbacks find and cancel the
        // earlier posting.
        if (mDelayHideRunnable == null) {
            mDelayHideRunnable = new Runnable() {
                @Override
                public void run() {
                    showOrHide(false);
                }
            };
        }
        // Removing first keeps at most one hide pending.
        mMainHandler.removeCallbacks(mDelayHideRunnable);
        mMainHandler.postDelayed(mDelayHideRunnable, DISMISS_TIME_OUT);
    }
}
