/*
 * A fixed-size vertical box that shows playback position as "progress/duration", with the progress
 * part in blue and the slash and duration in white. show() formats both values with
 * PlayerUtils.stringForTime, rebuilds the spanned text and makes the view visible. hide() sets it
 * GONE, so it takes no layout space. The layout is inflated in the constructor, so textView exists
 * before any show call.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.hyvideo.sdk.util.PlayerUtils;

public class VideoProgressStateView extends LinearLayout {

    TextView textView;
    String progress;
    String duration;
    Context mContext;


    public VideoProgressStateView(Context context) {
        this(context, null);
    }

    public VideoProgressStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoProgressStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always measures to exactly sw_150dp by sw_40dp, whatever
        // the layout params ask for.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_150dp), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_40dp), MeasureSpec.EXACTLY));
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_value_state_view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(mContext, R.layout.layout_video_progress_state, this);
        textView = findViewById(R.id.tv);
    }

    public void show(long sec, long duration) {
        this.progress = PlayerUtils.stringForTime(sec);
        this.duration = PlayerUtils.stringForTime(duration);
        setText();
        showOrHide(true);
    }


    public void hide() {
        showOrHide(false);
    }


    /**
     * Expects show() to have set progress and duration first, since both are read here.
     */
    private void setText() {
        String str = progress + "/" + duration;
        SpannableString span = new SpannableString(str);
        // The colour split falls at progress.length(). If progress is "01:05" and duration
        // "03:20", the first five characters are blue and "/03:20" is white.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#367CF5")), 0, progress.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), progress.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }


    private void showOrHide(boolean needShow) {
        this.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

}
