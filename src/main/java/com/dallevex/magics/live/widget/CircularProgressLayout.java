/*
 * A vertical container that inflates a layout holding a CircularProgressView and a percentage
 * TextView and binds both through ButterKnife. setProgress forwards one value to both views, and
 * show and gone switch its visibility.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;

public class CircularProgressLayout extends LinearLayout {

    @BindView(R.id.progress_view)
    CircularProgressView mProgressView;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    public CircularProgressLayout(Context context) {
        this(context, null);
    }

    public CircularProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Inflation must come before ButterKnife.bind, which looks up R.id.progress_view and
        // R.id.tv_progress among the children just attached here.
        inflate(getContext(), R.layout.layout_circular_progress, this);
        ButterKnife.bind(this);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setProgress(int progress) {
        mProgressView.setProgress(progress);
        // The label is the raw value plus "%", not scaled against any maximum.
        mTvProgress.setText(progress + "%");
    }

    public void gone() {
        setVisibility(View.GONE);
    }
}
