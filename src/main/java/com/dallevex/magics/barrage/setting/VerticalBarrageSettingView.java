/*
 * A portrait barrage settings panel that wires its size and alpha bars through
 * BarrageSettingHelper with isLandscape false. It reloads the stored values into those bars each
 * time it is made visible.
 */
package com.dallevex.magics.barrage.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallevex.live.R;

public class VerticalBarrageSettingView extends FrameLayout {

    private SeekBar mSbAlpha;
    private TextView mTvAlpha;
    private SeekBar mSbSize;
    private TextView mTvSize;

    public VerticalBarrageSettingView(Context context) {
        super(context);
    }

    public VerticalBarrageSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBarrageSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so lookup and listener wiring happen here.
        findViews(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Setting progress here runs the bar listeners: size is saved and posted but not
            // flagged as a user change.
            BarrageSettingHelper.initBarrageSizeViewValue(mSbSize, mTvSize, false);
            BarrageSettingHelper.initBarrageAlphaViewValue(mSbAlpha, mTvAlpha);
        }
    }

    private void findViews(View view) {
        // The close button goes through this class's setVisibility with GONE, so no reload happens
        // on close.
        view.findViewById(R.id.view_barrage_close_fl).setOnClickListener(v -> setVisibility(GONE));
        mSbSize = view.findViewById(R.id.sb_barrage_size);
        mTvSize = view.findViewById(R.id.tv_barrage_size);
        BarrageSettingHelper.initBarrageSizeSeekBar(mSbSize, mTvSize, false);
        mSbAlpha = view.findViewById(R.id.sb_barrage_alpha);
        mTvAlpha = view.findViewById(R.id.tv_barrage_alpha);
        BarrageSettingHelper.initBarrageAlphaSeekBar(mSbAlpha, mTvAlpha, false);
    }

}
