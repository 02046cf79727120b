/*
 * Draws text with an outline by pairing this view with a second, unattached TextView that is built
 * from the same attributes and whose paint only strokes glyph edges in the stroke colour. Because
 * that outline view has no parent, this view drives it by hand: onMeasure copies the current text
 * into it and measures it with the same specs, onLayout gives it the same bounds, and onDraw
 * paints it first so the normal filled text lands on top. Stroke width and colour come from the
 * HyzsStrokeTextView attributes, defaulting to 2 px and opaque white.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.component.base.ui.R;

public class StrokeTextView extends TextView {
    private static final int DEFAULT_STROKE_WIDTH = 2;
    private static final int DEFAULT_STROKE_COLOR = 0xffffffff;
    private TextView outlineTextView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attrs and style as this view, so it picks up the same text size,
        // typeface and other TextView attributes from the layout.
        outlineTextView = new TextView(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HyzsStrokeTextView, defStyle, 0);
        // The default of 2 is used directly as a pixel value when the attribute is absent; a
        // dimension that is set is truncated to whole pixels.
        int strokeWidth = array.getDimensionPixelOffset(R.styleable.HyzsStrokeTextView_strokeWidth, DEFAULT_STROKE_WIDTH);
        int strokeColor = array.getColor(R.styleable.HyzsStrokeTextView_strokeColor, DEFAULT_STROKE_COLOR);
        array.recycle();
        init(strokeWidth, strokeColor);
    }

    /**
     * Gravity and padding are copied once, at call time, so later changes to this view's gravity
     * or padding reach the outline only if init is called again.
     */
    public void init(int strokeWidth, int strokeColor) {
        TextPaint tp1 = outlineTextView.getPaint();
        tp1.setStrokeWidth(strokeWidth);
        tp1.setStyle(Paint.Style.STROKE);
        // The stroke colour is set as the outline view's text colour because its paint colour
        // comes from that text colour.
        outlineTextView.setTextColor(strokeColor);
        outlineTextView.setGravity(getGravity());
        outlineTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int i, int j) {
        super.onMeasure(i, j);

        // Copying only when the text differs avoids a redraw on every measure pass; postInvalidate
        // then repaints so the outline matches the new text.
        CharSequence text = outlineTextView.getText();
        if (text == null || !text.equals(getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }

        // Measuring with the same specs keeps the outline's size equal to this view's, so its
        // glyphs line up with the filled text.
        outlineTextView.measure(i, j);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline must be drawn before super.onDraw, so the filled glyphs cover the inner half
        // of the stroke and only the outer edge stays visible.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * The paint change does not invalidate the view, so it shows on the next redraw.
     */
    public void setStrokeWidth(int width) {
        TextPaint tp1 = outlineTextView.getPaint();
        tp1.setStrokeWidth(width);
        tp1.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeColor(int color) {
        outlineTextView.getPaint().setStyle(Paint.Style.STROKE);
        outlineTextView.setTextColor(color);
    }

}
