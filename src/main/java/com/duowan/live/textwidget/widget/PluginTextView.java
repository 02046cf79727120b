/*
 * Draws outlined text by drawing it twice. A companion TextView built from the same attributes
 * paints the text as a stroke in the border colour, and this view paints the fill on top.
 * onMeasure copies the text into the companion when it differs and measures both with the same
 * specs. onLayout gives the companion the same bounds, and onDraw draws the stroke first. Touches
 * are not consumed, so they reach the parent.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;

/**
 * 带描边效果的TextView
 */

public class PluginTextView extends AppCompatTextView {

    private int mColor;
    private TextView borderText=null;

    public PluginTextView(Context context) {
        this(context, null);
    }

    public PluginTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set after super() returns and before the constructor body, so init already sees the value.
     */
    private int TEXT_STROKE_WIDTH = SystemUI.dpToPx(2f); // 文本中轮廓的宽度；

    public PluginTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PluginTextView, defStyle, 0);
        mColor = a.getColor(R.styleable.PluginTextView_border_text_color, Color.BLACK);
        a.recycle();

        // The companion is never added to a view tree; it is only measured, laid out and drawn by
        // hand from this view.
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(TEXT_STROKE_WIDTH);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(mColor);
        borderText.setGravity(getGravity());
    }

    public void setTexttEllipsize(TextUtils.TruncateAt at) {
        this.setEllipsize(at);
        borderText.setEllipsize(at);
    }

    /**
     * 设置边框的颜色
     *
     * @param color 颜色
     */
    public void setStrokeColor(int color) {
        // Only changes the outline; the fill colour is set through setTextColor.
        mColor = color;
        borderText.setTextColor(mColor);
    }

    public void setFlashColor(int color){
        // 阴影发光效果使用软件绘制层；
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 半径30、无偏移的发光阴影，颜色为传入的颜色；
        this.setShadowLayer(30,0,0,color);
    }

    public void clearText(){
        this.setText("");
        borderText.setText("");
    }

    public void setContent(String content){
        this.setText(content);
        borderText.setText(content);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence oldText = borderText.getText();
        // Keeps the outline text in step with text set through setText, which does not update the
        // companion.
        if(oldText == null || !oldText.equals(getText())) {
            borderText.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The companion is drawn on this view's own canvas, yet it gets the parent-relative bounds
        // passed in here.
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the sticker that holds this view handle the touch.
        return false;
    }
}
