/*
 * Draws one line of span text, with emoji handled by GiftEmoji and an optional outline, and
 * scrolls it as a looping marquee when it is wider than the space between the paddings. setText
 * and update build the spans and measure the width, and getWidth caps that width with mMaxWidth.
 * mMaxWidth is either a fixed value or is derived from a marquee length in characters. When the
 * emoji conversion call returns false, onDraw keeps rebuilding the text at growing intervals until
 * the call succeeds. The hint text is drawn whenever the main text is empty.
 */
package com.duowan.live.textwidget.canvasdrawer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.live.IDrawer;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.giftemoji.GiftEmoji;
import com.dallevex.mtp.utils.DensityUtil;

public class TextDrawer extends IDrawer {

    /**
     * Delay between marquee frames: 1000 / 41 is about 24 redraws per second.
     */
    private static final int ANIM_DELAY = 41;
    private static final float TEXT_SIZE = DensityUtil.sp2px(ArkValue.gContext, 12);
    private static final int STROKE_WIDTH = SystemUI.dpToPx(3);
    /**
     * Gap between the end of the text and the next looping copy.
     */
    private static final int MARQUEE_DIVIDER = SystemUI.dpToPx(20);

    private int mTextColor = 0xFF000000;
    private int mStrokeColor = 0xFFFFFFFF;
    private float mTextWidth;
    private float mIconHeight;
    private SpannableString mText;
    private SpannableString mHintText;
    private Paint.FontMetrics mFontMetrics;
    private Paint mTextPaint;

    private long mStartTime;
    private long mTextOffset;

    private boolean mIsTextStroke;

    /**
     * Negative or zero means no cap, because getWidth applies the cap only when it is above 0.
     */
    private float mMaxWidth = -1f;
    private int mMarqueeLength;
    /**
     * Period after which the marquee offset wraps back to 0.
     */
    private float mWidthOffset = 1;

    /**
     * Scroll speed, which onDraw turns into a pixel offset from elapsed milliseconds.
     */
    private int mMarqueeStride = 80; //px/s
    private long mLastTime;

    /**
     * Stays true while the emoji conversion reports failure; mUpdateinterval is the delay before
     * the next retry.
     */
    private boolean mNeeUpdate = true;
    private long mUpdateinterval = 500;

    public TextDrawer(IDrawer parent) {
        super(parent);
        mTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(TEXT_SIZE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);

        mTextPaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setStrokeWidth(STROKE_WIDTH);

        mFontMetrics = mTextPaint.getFontMetrics();
    }

    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        // Font metrics are cached, and getHeight and the baseline read them, so they must be
        // refreshed after a size change.
        mFontMetrics = mTextPaint.getFontMetrics();
        updateTextLength();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setTextStroke(boolean textStroke) {
        // There is no invalidate here, so the outline appears on the next redraw.
        mIsTextStroke = textStroke;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setMarqueeStride(int stride) {
        this.mMarqueeStride = stride;
    }

    @Override
    public void update() {
        initText(mText != null ? mText.toString() : "");
        updateTextLength();
    }

    @Override
    public boolean needUpdate() {
        return mNeeUpdate;
    }

    public void setText(String text) {
        // Resets the retry backoff so that new text is retried after 500 ms.
        mUpdateinterval = 500;
        initText(text);
        updateTextLength();
    }

    private synchronized void initText(String text) {
        SpannableString spanText = new SpannableString(text);
        // The conversion receives the pixel text size truncated to an int, and its success result
        // is stored inverted.
        mNeeUpdate = !GiftEmoji.INSTANCE.tranEmojiScalToSpan(spanText, (int) mTextPaint.getTextSize());
        // getHeight uses this icon height when it is taller than the padded text line.
        mIconHeight = GiftEmoji.INSTANCE.getTextScal() * mTextPaint.getTextSize();
        mText = spanText;
    }

    public void setHintText(String text) {
        mHintText = new SpannableString(text);
        updateTextLength();
    }

    public void setTypeface(Typeface face) {
        mTextPaint.setTypeface(face);
        invalidate();
    }

    private void updateTextLength() {
        SpannableString text = getTargetText();
        if (!TextUtils.isEmpty(text)) {
            mTextWidth = GiftEmoji.INSTANCE.measureSpanText(text, mTextPaint);
        } else {
            mTextWidth = 0;
        }
        initWidthOffset();
        updateMaxWidth();
    }

    private void initWidthOffset() {
        // For example, a 200 px text with a 60 px divider gives 260, so the offset wraps after 260
        // px and the second copy lands where the first started.
        mWidthOffset = mTextWidth + MARQUEE_DIVIDER;
        if (mWidthOffset == 0) {
            mWidthOffset = 1;
        }
    }

    public SpannableString getTargetText() {
        // Falls back to the hint when mText is null or empty, and returns null if no hint was set.
        return TextUtils.isEmpty(mText) ? mHintText : mText;
    }

    public void setMarqueeLength(int length) {
        mMarqueeLength = length;
        updateMaxWidth();
    }

    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
        // Clearing the marquee length keeps later updateMaxWidth calls from overriding this fixed
        // width.
        this.mMarqueeLength = 0;
    }

    private void updateMaxWidth() {
        // A marquee length of 0 or 1 leaves mMaxWidth unchanged.
        if(mMarqueeLength > 1) {
            mMaxWidth = 0;
            SpannableString text = getTargetText();
            if(text != null && text.length() > mMarqueeLength) {
                // Maps a character count to an index in the span text, then caps the width to that
                // prefix plus the horizontal paddings.
                int mappingIndex = GiftEmoji.INSTANCE.mappingTextIndex(text, mMarqueeLength);
                mMaxWidth = GiftEmoji.INSTANCE.measureSpanText(text, mTextPaint, 0, mappingIndex) + getPaddingLeft() + getPaddingRight();
            }
        }
    }

    public float getWidth() {
        float width = mTextWidth + getPaddingLeft() + getPaddingRight();
        if (mMaxWidth > 0 && width > mMaxWidth) {
            width = mMaxWidth;
        }
        return width;
    }

    public float getHeight() {
        // The icon height is compared without padding.
        return Math.max(mIconHeight, mFontMetrics.descent - mFontMetrics.ascent + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 获取基线位置，即绘制坐标
     */
    private float getBaseLine() {
        // Ascent is negative, so this puts the top of the text at y = 0.
        return -mFontMetrics.ascent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int l = getPaddingLeft();
        int r = (int) (getWidth() - getPaddingRight());
        int widthWithPadding = r - l;

        int dividerWidth = MARQUEE_DIVIDER;
        // Scrolling happens only when the measured text exceeds the padded width.
        if (mTextWidth > widthWithPadding) {
            long now = System.currentTimeMillis();
            // On the first scrolling frame the clock starts and the offset is 0.
            if (mStartTime <= 0) {
                mStartTime = now;
                mTextOffset = 0;
                mLastTime = now;
            } else {
                // For example, 2500 ms at 80 px/s gives 200 px, and 200 % 260 stays 200.
                mTextOffset = (int) ((now - mStartTime) * mMarqueeStride / 1000);
                mTextOffset = (long) (mTextOffset % mWidthOffset);
            }

            if (mNeeUpdate)
                onDrawUpdate(now);
            postDelay(mInvalidateRunnable, ANIM_DELAY);

        } else {
            // Text that fits is redrawn only while conversion retries are pending.
            if (mNeeUpdate) {
                long now = System.currentTimeMillis();
                if (mLastTime <= 0) {
                    mLastTime = now;
                }
                onDrawUpdate(now);
                // onDrawUpdate may have cleared mNeeUpdate through update(), so the flag is
                // checked again.
                if (mNeeUpdate)
                    postDelay(mInvalidateRunnable, mUpdateinterval);
            }
        }

        canvas.save();
        //根据padding调整text显示
        canvas.clipRect(l, getPaddingTop(), r, getHeight() - getPaddingBottom());
        SpannableString text = getTargetText();
        drawText(canvas, (int) (getPaddingLeft() - mTextOffset), text);
        // With a padded width of 100, a 20 px divider, a 200 px text and an offset of 130: 70 <
        // 80, so a second copy starts at paddingLeft + 90.
        if (mTextWidth - mTextOffset < widthWithPadding - dividerWidth) {
            //paddingLeft + dividerWidth + mTextWidth 即第二段文字的起始位置
            drawText(canvas, getPaddingLeft() + dividerWidth + mTextWidth - mTextOffset, text);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas, float startX, SpannableString text) {
        // The outline pass runs first so the fill is drawn over it, and the shared paint's style
        // and color are reset on every call.
        if (mIsTextStroke) {
            mTextPaint.setStyle(Paint.Style.STROKE);
            mTextPaint.setColor(mStrokeColor);
            GiftEmoji.INSTANCE.drawSpanText(canvas, mTextPaint, startX, getBaseLine() + getPaddingTop(), text);
        }

        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        GiftEmoji.INSTANCE.drawSpanText(canvas, mTextPaint, startX, getBaseLine() + getPaddingTop(), text);
    }

    /**
     * @param now in ms
     */
    private void onDrawUpdate(long now) {
        // Each retry lengthens the interval by 500 ms, going 500, 1000 and so on up to 5000.
        if (now - mLastTime >= mUpdateinterval) {
            mLastTime = now;
            if (mUpdateinterval < 5000) {
                mUpdateinterval += 500;
            }
            update();
        }
    }

    private Runnable mInvalidateRunnable = new Runnable() {
        public void run() {
            removeCallback(mInvalidateRunnable);
            invalidate();
        }
    };
}
