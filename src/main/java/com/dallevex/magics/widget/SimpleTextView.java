/*
 * Draws one line of text straight onto a canvas, cut to the available width with an optional
 * trailing "...", and keeps per-string measure results in an LruCache of Layout entries. The
 * setters change the paint or text and request layout. onMeasure then either reuses the cached
 * size or runs correctDrawText to pick the drawn prefix and width. onLayout stores the view size
 * and works out the draw position, and onDraw paints the cached drawn text there. Each pass looks
 * up the entry for the current mText, which setTextInner creates.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.regex.Pattern;

/**
 * 辅助文本
 */
public class SimpleTextView extends View {
    public SimpleTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initAttrs runs before init while mPaint is still null, so the size, bold and colour it
        // sets are only stored in fields; init then copies them onto the new paint.
        initAttrs(attrs, 0);
        init();
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs, defStyleAttr);
        init();
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        setWillNotDraw(false);
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleTextView, defStyleAttr, 0);

        boolean textBold = ta.getBoolean(R.styleable.SimpleTextView_SimpleTextBold, false);
        mTextColor = ta.getColorStateList(R.styleable.SimpleTextView_SimpleTextColor);
        CharSequence text = ta.getText(R.styleable.SimpleTextView_SimpleText);
        // The default is mTextSize, still -1, so a missing size attribute makes setTextSizeInner
        // return early and the paint keeps its own default size.
        int textSize = ta.getDimensionPixelSize(R.styleable.SimpleTextView_SimpleTextSize, mTextSize);
        mEllipsize = ta.getBoolean(R.styleable.SimpleTextView_SimpleEllipsize, false);
        ta.recycle();

        // A missing text attribute becomes an empty string so toString below has a value.
        if (text == null) {
            text = "";
        }
        setTextSizeInner(textSize, false);

        if (mTextColor != null) {
            setTextColor(mTextColor);
        }
        setTextInner(text.toString(), false);
        setTextBoldInner(textBold, false);

        invalidate();
    }

    private Context mContext;
    private TextPaint mPaint;
    /**
     * Default colour read from a colour resource through the application context; init wraps it in
     * a ColorStateList when no colour attribute was given.
     */
    private int mCurTextColor = MTPApi.CONTEXT.getApplicationContext().getResources().getColor(R.color.kiwi_text_black1_color);
    /**
     * 文字字号
     */
    private int mTextSize = -1;
    /**
     * 文本
     */
    private CharSequence mText;
    /**
     * 最大宽度，超过该宽度则会被截断
     */
    private int mMaxWidth = Integer.MAX_VALUE;
    /**
     * 默认不是加粗字体
     */
    private boolean mIsBold = false;
    /**
     * 按文本缓存的布局信息
     */
    private LruCache<CharSequence, Layout> mLayoutLruCache = new LruCache<>(10);

    /**
     * 文字上下左右对齐方式
     */
    private int mTextAlign;
    /**
     * 文字绘制位置
     */
    private float mTextCenterX, mTextBaseLineY;
    /**
     * View宽高
     */
    private int mWidth, mHeight;
    /**
     * 预先渲染的文字宽度
     */
    private float mTotalWidth;

    /**
     * Read in onMeasure and used by measureTextAlign for the baseline.
     */
    private Paint.FontMetrics mFontMetrics;

    /**
     * 字体颜色
     */
    private ColorStateList mTextColor;
    /**
     * Alignment codes for setTextAlign; measureTextAlign turns each into a center X and a
     * baseline, and any other value leaves the previous position unchanged.
     */
    public final static int TEXT_ALIGN_CENTER = 1;
    public final static int TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL = 2;
    public final static int TEXT_ALIGN_RIGHT_OR_CENTER_VERTICAL = 3;
    public final static int TEXT_ALIGN_TOP_OR_CENTER_HORIZONTAL = 4;
    public final static int TEXT_ALIGN_BOTTOM_OR_CENTER_HORIZONTAL = 5;

    public final static int TEXT_ALINE_TOP_AND_LEFT = 6;
    public final static int TEXT_ALINE_BOTTOM_AND_LEFT = 7;
    public final static int TEXT_ALINE_TOP_AND_RIGHT = 8;
    public final static int TEXT_ALINE_BOTTOM_AND_RIGHT = 9;

    /**
     * 是否为emoji字符
     */
    public static java.util.regex.Pattern emoji = java.util.regex.Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * 是否以省略号结尾
     */
    private boolean mEllipsize;
    /**
     * 省略号宽度
     */
    private float mPointLength = -1;

    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        // Center alignment makes drawText's x the middle of the text, which is why
        // measureTextAlign computes a center X rather than a left edge.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTextAlign = TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL;
        if (mTextColor == null) {
            mTextColor = ColorStateList.valueOf(mCurTextColor);
        }
        if (mTextSize != -1) {
            mPaint.setTextSize(mTextSize);
        }
        mPaint.setFakeBoldText(mIsBold);
        mPaint.setColor(mCurTextColor);
        updateTextColors();
        // Ensures a cache entry exists before the first measure, since every later pass reads
        // mLayoutLruCache.get(mText) directly.
        if (mText == null) {
            setTextInner("", false);
        }
    }

    /**
     * 更新文字颜色
     */
    private void updateTextColors() {
        // The colour for the current drawable state is picked, 0 if the list has none for it, and
        // the paint is touched and redrawn only when it differs from mCurTextColor; with mPaint
        // still null the colour is just stored.
        boolean inval = false;
        ColorStateList textColor = mTextColor;
        int[] drawableState = getDrawableState();
        int color = textColor.getColorForState(drawableState, 0);
        if (color != mCurTextColor) {
            mCurTextColor = color;
            inval = true;
        }
        if (inval) {
            if (mPaint != null) {
                mPaint.setColor(mCurTextColor);
                invalidate();
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final ColorStateList mTextColor = this.mTextColor;
        // A single-colour list never changes with state, so it is not checked again.
        if (mTextColor != null && mTextColor.isStateful()) {
            updateTextColors();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view size is saved into the current text's entry, where the alignment cases that use
        // view width or height read it.
        mLayoutLruCache.get(mText).mViewWidth = mWidth;
        mLayoutLruCache.get(mText).mViewHeight = mHeight;
        // The draw position is worked out on every layout, so a new size or alignment is picked up.
        measureTextAlign();
        // onDraw reads the position from the entry, not from these fields.
        mLayoutLruCache.get(mText).mTextCenterX = mTextCenterX;
        mLayoutLruCache.get(mText).mTextBaseLineY = mTextBaseLineY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cached measure is reused only when both sizes are set and neither max width, text,
        // text size, bold nor measure spec differs.
        Layout layout = mLayoutLruCache.get(mText);
        boolean notNeedMeasure = layout.mWidth != -1 && layout.mHeight != -1 && !hasChangedParam(layout)
                && layout.mWidthMeasureSpec == widthMeasureSpec && layout.mHeightMeasureSpec == heightMeasureSpec;
        if (notNeedMeasure) {
            mWidth = layout.mWidth;
            mHeight = layout.mHeight;
            setMeasuredDimension(layout.mWidth, layout.mHeight);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // correctDrawText sets mWidth and the entry's drawn text before the height is worked out.
        correctDrawText(mWidth, widthMode);

        mFontMetrics = mPaint.getFontMetrics();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // Without an exact height the view fits one line from font top to descent, plus 2 px
            // and vertical padding; with top -20.5 and descent 5.3 that is ceil(25.8)=26, plus 2,
            // so 28 before padding.
            mHeight = (int) Math.ceil(mFontMetrics.descent - mFontMetrics.top) + 2 + getPaddingTop() + getPaddingBottom();
        }
        // Recording specs, size and bold lets the next onMeasure with the same inputs skip
        // correctDrawText.
        layout.mWidth = mWidth;
        layout.mHeight = mHeight;
        layout.mWidthMeasureSpec = widthMeasureSpec;
        layout.mHeightMeasureSpec = heightMeasureSpec;
        layout.mTextSize = mPaint.getTextSize();
        layout.mBold = mPaint.isFakeBoldText();
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 是否需要重新测量
     */
    private boolean hasChangedParam(Layout layout) {
        if (layout==null) {
            return false;
        }
        // Text is compared with equals, and setTextInner stores each entry under its own text, so
        // a cached entry normally matches.
        return layout.mMaxWidth != mMaxWidth || !layout.mText.equals(mText)
                || layout.mTextSize != mPaint.getTextSize() || layout.mBold != mPaint.isFakeBoldText();
    }

    /**
     * 获取实际的文字宽度
     */
    private void correctDrawText(int widthSize, int widthMode) {
        mTotalWidth = mPaint.measureText(mText, 0, mText.length());
        // Outside EXACTLY mode a zero size or one above mMaxWidth becomes mMaxWidth, so an
        // UNSPECIFIED spec of 0 still gets a limit; with the default Integer.MAX_VALUE nothing is
        // cut then.
        if ((widthSize == 0 || widthSize > mMaxWidth) && widthMode != MeasureSpec.EXACTLY) {
            widthSize = mMaxWidth;
        }
        widthSize -= getPaddingLeft() + getPaddingRight();
        int preWidth = (int) mTotalWidth;
        float drawTextWidth;

        int w;
        // Example: 13 chars of 10 px each in 100 px of room; the loop removes chars from the end
        // (120, then 110) and stops at w=10 with a 10-char prefix of 100 px.
        if (mTotalWidth > widthSize) {
            mLayoutLruCache.get(mText).mDrawText = null;
            // 从末尾逐个字符（emoji按两个char）回退，直到剩余宽度不超过可用宽度
            for (w = mText.length() - 1; w > 0; w--) {
                int end = w + 1;
                int start;
                // The two chars before end are tested with find, so a match anywhere in that
                // window steps back by two chars instead of one.
                boolean verify = isEmoji(mText.subSequence(end - 2, end));
                if (verify) {
                    w--;
                    start = end - 2;
                } else {
                    start = end - 1;
                }
                // preWidth is the full width minus the removed tail, summed piece by piece instead
                // of measuring the prefix again.
                preWidth -= mPaint.measureText(mText, start, end);
                if (preWidth > widthSize) {
                    continue;
                }
                // The ellipsis applies only when the loop index is above 3. Example: with a 100 px
                // prefix in 100 px and a 15 px "...", 115 > 104 drops one char (90 px), and
                // 90+15=105 > 100 drops another, so 8 chars plus "..." are drawn at 95 px.
                if (mEllipsize && w > 3) {
                    if (mPointLength == -1) {
                        mPointLength = mPaint.measureText("...");
                    }
                    // The 4 px slack lets prefix plus ellipsis overrun slightly before a char is
                    // dropped.
                    if (preWidth + mPointLength > widthSize + 4) {
                        float pointW;
                        verify = isEmoji(mText.subSequence(start - 2, start));
                        if (verify) {
                            start -= 2;
                        } else {
                            start--;
                        }
                        pointW = mPaint.measureText(mText, 0, start);
                        if (mPointLength + pointW > widthSize) {

                            verify = isEmoji(mText.subSequence(start - 2, start));
                            if (verify) {
                                start -= 2;
                            } else {
                                start--;
                            }
                        }
                    }
                    mLayoutLruCache.get(mText).mDrawText = mText.subSequence(0, start) + "...";
                } else {
                    mLayoutLruCache.get(mText).mDrawText = mText.subSequence(0, start);
                }
                break;
            }
            // If the loop reaches w=0 without a prefix fitting, the full text is drawn.
            if (mLayoutLruCache.get(mText).mDrawText == null) {
                mLayoutLruCache.get(mText).mDrawText = mText;
                drawTextWidth = mTotalWidth;
            } else {
                // Truncated text is measured again so the stored width includes the ellipsis.
                drawTextWidth = mPaint.measureText(mLayoutLruCache.get(mText).mDrawText.toString());
            }
        } else {
            mLayoutLruCache.get(mText).mDrawText = mText;
            drawTextWidth = mTotalWidth;
        }
        mLayoutLruCache.get(mText).mDrawTextWidth = (int) drawTextWidth;
        mLayoutLruCache.get(mText).mMaxWidth = mMaxWidth;
        // EXACTLY keeps the spec width; otherwise the view wraps the drawn text plus horizontal
        // padding.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize + getPaddingLeft() + getPaddingRight();
        } else {
            mWidth = (int) drawTextWidth + getPaddingLeft() + getPaddingRight();
        }
    }

    /**
     * 判断是否为emoji文字
     */
    private static boolean isEmoji(CharSequence str) {
        java.util.regex.Matcher m = emoji.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 安全地截取字符串
     */
    public static String safelySubstring(String input, int start, int end) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            // start and end count code points, so a surrogate pair is never split; any
            // out-of-range index returns the whole input.
            return input.substring(input.offsetByCodePoints(0, start),
                    input.offsetByCodePoints(0, end));
        } catch (IndexOutOfBoundsException e) {
            return input;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null drawn text draws "".
        canvas.drawText(mLayoutLruCache.get(mText).mDrawText == null ? "" : mLayoutLruCache.get(mText).mDrawText.toString(), mLayoutLruCache.get(mText).mTextCenterX, mLayoutLruCache.get(mText).mTextBaseLineY, mPaint);
    }

    /**
     * 计算文字绘制的中心X与baseline
     */
    private void measureTextAlign() {
        // Example for TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL: drawn width 95 and left padding 8 give
        // center X 55.5. Height 28, ascent -18 and descent 5 give baseline 14 - (-13)/2 = 20.5,
        // centring the glyph box vertically.
        switch (mTextAlign) {
            case TEXT_ALIGN_TOP_OR_CENTER_HORIZONTAL:
                mTextCenterX = (float) mLayoutLruCache.get(mText).mViewWidth / 2;
                // Using -ascent as the baseline puts the ascent line at y 0.
                mTextBaseLineY = -mFontMetrics.ascent;
                break;
            case TEXT_ALIGN_BOTTOM_OR_CENTER_HORIZONTAL:
                mTextCenterX = (float) mLayoutLruCache.get(mText).mViewWidth / 2 + getPaddingLeft();
                // Subtracting bottom keeps descenders inside the view.
                mTextBaseLineY = mLayoutLruCache.get(mText).mViewHeight - mFontMetrics.bottom;
                break;
            case TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL:
                mTextCenterX = mLayoutLruCache.get(mText).mDrawTextWidth / 2 + getPaddingLeft();
                mTextBaseLineY = (float) mHeight / 2 - (mFontMetrics.descent + mFontMetrics.ascent) / 2;
                break;
            case TEXT_ALIGN_RIGHT_OR_CENTER_VERTICAL:
                mTextCenterX = mLayoutLruCache.get(mText).mViewWidth - mLayoutLruCache.get(mText).mDrawTextWidth / 2;
                mTextBaseLineY = (float) mHeight / 2 - (mFontMetrics.descent + mFontMetrics.ascent) / 2;
                break;
            case TEXT_ALIGN_CENTER:
                mTextCenterX = (float) (mLayoutLruCache.get(mText).mViewWidth + getPaddingLeft() - getPaddingRight()) / 2;
                mTextBaseLineY = (float) mHeight / 2 - (mFontMetrics.descent + mFontMetrics.ascent) / 2;
                break;
            case TEXT_ALINE_TOP_AND_LEFT:
                mTextCenterX = mLayoutLruCache.get(mText).mDrawTextWidth / 2;
                mTextBaseLineY =  -mFontMetrics.ascent;
                break;
            case TEXT_ALINE_BOTTOM_AND_LEFT:
                mTextCenterX = mLayoutLruCache.get(mText).mDrawTextWidth / 2;
                mTextBaseLineY = mLayoutLruCache.get(mText).mViewHeight - mFontMetrics.bottom;
                break;
            case TEXT_ALINE_TOP_AND_RIGHT:
                mTextCenterX =  mLayoutLruCache.get(mText).mViewWidth - mLayoutLruCache.get(mText).mDrawTextWidth / 2;
                mTextBaseLineY =  -mFontMetrics.ascent;
                break;
            case TEXT_ALINE_BOTTOM_AND_RIGHT:
                mTextCenterX = mLayoutLruCache.get(mText).mViewWidth - mLayoutLruCache.get(mText).mDrawTextWidth / 2;
                mTextBaseLineY =  mLayoutLruCache.get(mText).mViewHeight - mFontMetrics.bottom;
                break;

        }
    }

    public void setText(String text) {
        setTextInner(text, true);
    }

    private void setTextInner(String text, boolean relayout) {
        // A reference check only: an equal string in another object goes on, then finds its
        // existing entry.
        if (text == mText) {
            return;
        }
        mText = text;
        // A new entry starts with -1 sizes, so the first measure of that text always runs in full.
        if (mLayoutLruCache.get(mText)==null) {
            mLayoutLruCache.put(mText,new Layout());
            mLayoutLruCache.get(mText).mText = text;
        }
        if (relayout) {
            requestLayout();
            invalidate();
        }
    }

    public void setTextBold(boolean bold) {
        setTextBoldInner(bold, true);
    }

    private void setTextBoldInner(boolean bold, boolean invalid) {
        if (bold == mIsBold) {
            return;
        }
        mIsBold = bold;
        if (mPaint != null) {
            mPaint.setFakeBoldText(mIsBold);
        }
        if (invalid) {
            requestLayout();
            invalidate();
        }
    }

    public void setTextSize(int sp) {
        // The size is given in sp and converted to pixels before reaching the paint.
        int px = DensityUtil.sp2px(mContext, sp);
        setTextSizeInner(px, true);
    }

    /**
     * 设置文字的字号
     */
    private void setTextSizeInner(int size, boolean refresh) {
        if (size == mTextSize) {
            return;
        }
        mTextSize = size;
        // The ellipsis width depends on text size, so it is measured again on next use.
        mPointLength = -1;
        if (mPaint != null) {
            mPaint.setTextSize(mTextSize);
        }
        if (refresh) {
            requestLayout();
            invalidate();
        }
    }

    public void setTextAlign(int align) {
        if (mTextAlign == align) {
            return;
        }
        mTextAlign = align;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        setTextColorInner(color, true);
    }

    public void setTextColor(ColorStateList color) {
        if (color != mTextColor) {
            mTextColor = color;
            updateTextColors();
        }
    }

    /**
     * 设置文字颜色
     */
    public void setTextColorInner(int color, boolean refresh) {
        // An equal int does nothing; otherwise the colour is wrapped in a single-colour list and
        // applied through updateTextColors.
        if (color != mCurTextColor) {
            mTextColor = ColorStateList.valueOf(color);
            updateTextColors();
        }
    }

    public void setMaxWidth(int maxWidth) {
        // The new width causes a fresh measure through hasChangedParam on the next measure
        // pass, which this call requests.
        mMaxWidth = maxWidth;
        requestLayout();
        invalidate();
    }

    /**
     * A per-text cache entry, written by onMeasure, correctDrawText and onLayout and read by
     * onDraw; -1 in a size field means not yet measured.
     */
    public static class Layout {
        public CharSequence mDrawText;     //可绘制的文字
        public CharSequence mText;     //原始text，用来做对比
        public int mViewWidth = -1;
        public int mViewHeight = -1;
        public float mTextCenterX = -1, mTextBaseLineY = -1;

        public float mDrawTextWidth;

        public int mWidth = -1;       //测量宽度
        public int mHeight = -1;      //测量高度

        /**
         * The max width the drawn text was cut for, compared in hasChangedParam.
         */
        public float mMaxWidth;

        public int mWidthMeasureSpec, mHeightMeasureSpec;
        public float mTextSize;
        public boolean mBold;
    }

}
