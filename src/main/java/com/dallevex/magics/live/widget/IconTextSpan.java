/*
 * Draws a short label as a rounded, filled badge inline in text, optionally with an icon before
 * the label. The constructor resolves default sizes from dp and sp, builds the fill and text
 * paints and measures the badge width. getSize reports that width plus the right margin to the
 * text layout. draw centers the badge vertically on the host line and places the label inside it.
 * Color and text-size setters only store values, which reach the paints when setTextSize rebuilds
 * them.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.R;

public class IconTextSpan extends ReplacementSpan {
    private Context mContext;

    private int mBgColorResId;

    private int mTextColorResId;

    private String mText;

    private float mLeftPadding;

    private float mDrawablePadding;

    private float mBgWidth;

    private float mBgHeight;

    private float mRadius;

    private float mRightMargin;

    private float mTextSize;

    private Drawable prefixImage;

    private Paint mBgPaint;

    private Paint mTextPaint;

    public IconTextSpan(Context context, int bgColorResId, String text) {
        // -1 means no icon.
        init(context, bgColorResId, -1, text);
    }

    public IconTextSpan(Context context, int bgColorResId, int drawableResId, String text) {
        init(context, bgColorResId, drawableResId, text);
    }

    private void init(Context context, int bgColorResId, int drawableResId, String text) {
        // With empty text nothing is set, so the span reports zero width and draw returns at once
        // because the paints stay null.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        initDefaultValue(context, bgColorResId, text);
        // The icon loads before initPaint because text alignment depends on it, and the width is
        // measured last because it uses the text paint and the icon.
        if (drawableResId != -1) {
            prefixImage = context.getResources().getDrawable(drawableResId);
        }

        initPaint();

        mBgWidth = caculateBgWidth(text);
    }

    private void initDefaultValue(Context context, int bgColorResId, String text) {
        mContext = context.getApplicationContext();
        mBgColorResId = bgColorResId;
        mText = text;
        // Defaults are a 17 dp height, a 2 dp right margin and corner radius, 13 sp white text,
        // and zero padding.
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17F, mContext.getResources().getDisplayMetrics());
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, mContext.getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, mContext.getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13F, mContext.getResources().getDisplayMetrics());
        mTextColorResId = R.color.white;
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(prefixImage != null ? Align.LEFT : Align.CENTER);
    }

    private float caculateBgWidth(String text) {
        // A single-character label gets a square badge as wide as it is tall. Longer text gets
        // text width plus padding on both sides, plus the icon width and drawable padding
        // truncated to int. Example: 60 + 2×4 + (16 + 3.5 → 19) = 87.
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint measurePaint = new Paint();
            measurePaint.setTextSize(mTextSize);
            measurePaint.getTextBounds(text, 0, text.length(), rect);
            float bgWidth = mTextPaint.measureText(mText) + mLeftPadding * 2;
            if (prefixImage != null) {
                bgWidth += (int) (prefixImage.getIntrinsicWidth() + mDrawablePadding);
            }
            return bgWidth;
        } else {
            return mBgHeight;
        }
    }

    /**
     * 设置背景颜色资源id
     *
     * @param bgColorResId 资源id
     */
    public void setBgColorResId(int bgColorResId) {
        mBgColorResId = bgColorResId;
    }

    /**
     * 设置要显示的文字信息
     *
     * @param text 文字信息
     */
    public void setText(String text) {
        mText = text;
    }

    /**
     * 设置背景高度。像素为单位
     *
     * @param bgHeight 高度
     */
    public void setBgHeight(float bgHeight) {
        mBgHeight = bgHeight;
    }

    /**
     * 设置背景宽度。像素为单位
     *
     * @param bgWidth 宽度
     */
    public void setBgWidth(float bgWidth) {
        mBgWidth = bgWidth;
    }

    /**
     * 设置radius。像素为单位
     *
     * @param radius
     */
    public void setRadius(float radius) {
        mRadius = radius;
    }

    /**
     * 设置右边间距。像素为单位
     *
     * @param rightMargin
     */
    public void setRightMargin(float rightMargin) {
        mRightMargin = rightMargin;
    }


    /**
     * 设置文字的字体大小。像素为单位
     *
     * @param textSize 像素
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // Rebuilds both paints, which applies colors set earlier. Alignment resets to LEFT with a
        // drawable or CENTER without, and the width is not remeasured.
        initPaint();
    }

    /**
     * 设置文字的颜色
     *
     * @param textColorResId 资源id
     */
    public void setTextColorResId(int textColorResId) {
        mTextColorResId = textColorResId;
    }

    /**
     * 设置内部padding，文本背景边到文本的距离
     *
     * @param verticalPadding 上下方向的padding
     * @param leftPadding     左右方向的padding
     */
    public void setPadding(float verticalPadding, float leftPadding) {
        mLeftPadding = leftPadding;
        // The height replaces the 17 dp default with the text paint's full top-to-bottom span plus
        // padding above and below. Example: top −15, bottom 4 and vertical padding 3 give 25 px.
        FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mBgHeight = fontMetrics.bottom - fontMetrics.top + verticalPadding * 2;
        mBgWidth = caculateBgWidth(mText);
    }

    /**
     * 设置drawablePadding drawable与文字的距离
     *
     * @param padding 边距
     */
    public void setDrawablePadding(float padding) {
        mDrawablePadding = padding;
        mBgWidth = caculateBgWidth(mText);
        // LEFT, because the label's x is given as the point just after the icon.
        mTextPaint.setTextAlign(Align.LEFT);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable FontMetricsInt fm) {
        // fm is left untouched, so the span does not change the line's own metrics.
        return (int) (mBgWidth + mRightMargin);
    }

    public int getTotalWidth() {
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (mBgPaint == null) {
            return;
        }
        FontMetrics fm = paint.getFontMetrics();
        // Centers the badge on the host paint's ascent-to-descent band. Example: y 100, ascent
        // −30, descent 8 and height 34 give 100 + 2 − 30 = 72, so the badge spans 72 to 106.
        float bgTop = y + (fm.descent - fm.ascent - mBgHeight) / 2F + fm.ascent;
        RectF oval = new RectF(x, bgTop, x + mBgWidth, bgTop + mBgHeight);
        canvas.drawRoundRect(oval, mRadius, mRadius, mBgPaint);
        FontMetrics tm = mTextPaint.getFontMetrics();
        // The baseline centers the text paint's top-to-bottom box in the badge. Example: bgTop 72,
        // height 34, text height 20 and top −16 give 72 + 7 + 16 = 95.
        float textHeight = tm.bottom - tm.top;
        if (prefixImage != null) {
            int imageHeight = prefixImage.getIntrinsicHeight();
            // The icon is centered vertically in the badge and starts one left padding in from the
            // badge edge.
            float imageTop = bgTop + (mBgHeight - imageHeight) / 2F;
            int left = (int) (x + mLeftPadding);
            int top2 = (int) (imageTop);
            int right = (int) (x + mLeftPadding + prefixImage.getIntrinsicWidth());
            int bottom2 = top2 + imageHeight;
            prefixImage.setBounds(left, top2, right, bottom2);
            prefixImage.draw(canvas);
            canvas.drawText(mText, right + mDrawablePadding, (bgTop + (mBgHeight - textHeight) / 2F - tm.top), mTextPaint);
        } else {
            // With no icon the x is the badge's middle, which depends on the CENTER alignment set
            // in initPaint.
            canvas.drawText(mText, x + mBgWidth / 2F, (bgTop + (mBgHeight - textHeight) / 2F - tm.top), mTextPaint);
        }
    }
}
