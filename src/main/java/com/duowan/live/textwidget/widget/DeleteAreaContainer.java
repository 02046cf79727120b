/*
 * Draws a DeleteAreaView on this layout's own canvas. The view requests redraws through
 * onInvalidate, which invalidates this layout, and onDraw then hands the canvas to the view after
 * the layout's own drawing.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.live.view.DeleteAreaView;

public class DeleteAreaContainer extends FrameLayout implements DeleteAreaView.InvalidateImpl{
    private DeleteAreaView mDeleteAreaView;

    public DeleteAreaContainer(Context context) {
        this(context, null);
    }

    public DeleteAreaContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteAreaContainer(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDeleteAreaView = new DeleteAreaView(getContext());
        mDeleteAreaView.setInvalidateImpl(this);
        // FrameLayout skips onDraw by default, so without this the delete area would never be
        // painted.
        setWillNotDraw(false);
    }

    public DeleteAreaView getDeleteAreaView() {
        return mDeleteAreaView;
    }

    @Override
    public void onInvalidate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the delete area paints over this layout's own background
        // drawing.
        mDeleteAreaView.onDraw(canvas);
    }
}
