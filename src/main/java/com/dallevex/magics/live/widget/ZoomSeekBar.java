/*
 * A zoom control that maps an integer seek bar to a zoom factor in steps of 0.1, with text for the
 * current, minimum and maximum values. The bar's range is (max - min) * 10, and bar position p
 * stands for the factor p / 10 + min. Moving the bar reports the factor through
 * OnZoomChangeListener and signals a stop when the seek bar says the move ended. The layout is
 * inflated in every constructor, so the setters can be called right after construction.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.music.widget.HiddenTextSeekBar;
import com.dallevex.live.R;

import java.text.DecimalFormat;

public class ZoomSeekBar extends FrameLayout implements HiddenTextSeekBar.SeekBarProgressListener {

    private HiddenTextSeekBar mSbZoom;
    private TextView mTvZoomMax;
    private TextView mTvZoomMin;
    private TextView mTvZoom;

    /**
     * Defaults are 0.6 and 10.0. The bar's max is only set by setZoomMax and setZoomMin, so until
     * one of them is called the bar keeps its own starting range.
     */
    private float mMin = .6f;
    private float mMax = 10.0f;
    /**
     * onProgress stores the offset above mMin here, while setProgress stores the absolute factor.
     */
    private float mProgress = 1.0f;
    private OnZoomChangeListener mZoomChangeListener;

    public ZoomSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public ZoomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZoomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        UIUtils.inflate(context, R.layout.zoom_seek_bar, this, true);
        mSbZoom = (HiddenTextSeekBar) findViewById(R.id.sb_vertical);
        mTvZoomMax = (TextView) findViewById(R.id.tv_zoom_max);
        mTvZoomMin = (TextView) findViewById(R.id.tv_zoom_min);
        mTvZoom = (TextView) findViewById(R.id.tv_zoom);
        mSbZoom.setProgressListener(this);
    }

    @Override
    public void onProgress(HiddenTextSeekBar seekBar, int progress, boolean isStop) {
        DecimalFormat df = new DecimalFormat("#0.0");
        // Example: bar position 14 with mMin 0.6 gives an offset of 1.4 and a factor of 2.0, shown
        // as "2.0x".
        mProgress = progress * 1.0f / 10;
        mTvZoom.setText(df.format(mProgress + mMin) + "x");
        if (null != mZoomChangeListener) {
            // isTouching is passed as true on every call from here.
            mZoomChangeListener.onZoomChange(mProgress + mMin, true);
        }
        if (isStop) {
            if (null != mZoomChangeListener) {
                mZoomChangeListener.onZoomStop();
            }
        }
    }

    public void setZoomMax(float max) {
        mMax = max;
        mTvZoomMax.setText(max + "x");
        // Each 0.1 of range is one bar step: min 1.0 and max 5.0 give 40 steps. The int cast drops
        // any fraction.
        mSbZoom.setMax((int) ((mMax - mMin) * 10));
    }

    public void setZoomMin(float min) {
        mMin = min;
        mTvZoomMin.setText(min + "x");
        // Changing the minimum shifts what every bar position means, since positions are offsets
        // from mMin.
        mSbZoom.setMax((int) ((mMax - mMin) * 10));
    }

    /**
     * value需大于mMin，小于mMax
     *
     * @param value
     */
    public void setProgress(float value) {
        mProgress = value;
        // Example: a value of 2.0 with mMin 0.6 rounds 1.4 * 10 to bar position 14.
        mSbZoom.setProgress(Math.round((mProgress - mMin) * 10));
        DecimalFormat df = new DecimalFormat("#0.0");
        mTvZoom.setText(df.format(value) + "x");
    }

    public void setZoomChangeListener(OnZoomChangeListener zoomChangeListener) {
        mZoomChangeListener = zoomChangeListener;
    }

    public void setSupportWideAngle(boolean supportWideAngle) {
        if (supportWideAngle) {
            // Only relabels the minimum end. The range and the reported factors stay the same, and
            // passing false does not put the number back.
            mTvZoomMin.setText(R.string.wide_angle);
        }
    }

    public interface OnZoomChangeListener {
        /**
         * progress is the absolute zoom factor, the bar offset plus mMin, and not the bar
         * position.
         */
        void onZoomChange(float progress, boolean isTouching);

        void onZoomStop();
    }
}
