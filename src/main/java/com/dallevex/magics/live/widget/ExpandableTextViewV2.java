/*
 * Shows text cut to a line limit with a trailing down-arrow, and switches to the full text with an
 * up-arrow on tap. show stores the text, and once the view's size is known setOriginalText lays it
 * out with a StaticLayout at the padded width. When the text runs past maxLine, setOriginalText
 * builds both the truncated and the full spanned strings and installs the click listener. The
 * selected state records which form is shown: selected means collapsed, and onClick switches
 * between expand and collapses.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.mtp.logwrapper.KLog;

public class ExpandableTextViewV2 extends TextView implements View.OnClickListener {
    private static final String TAG = "ExpandableTextViewV2";

    /**
     * Line limit for the collapsed form; setMaxLine takes effect only at the next layout.
     */
    private int maxLine = 3;

    private ImageSpan downImageSpan;

    private ImageSpan upImageSpan;

    /**
     * Collapsed form: the visible text cut short, then an ellipsis, spaces and the down-arrow
     * span.
     */
    private SpannableStringBuilder elipseString;

    /**
     * Expanded form: the full text, spaces, then the up-arrow span.
     */
    private SpannableStringBuilder notElipseStringBuilder;

    private CharSequence text;

    private boolean isBeyondLineLimit;

    /**
     * Width of content drawn ahead of the text and the index where counted text starts; both feed
     * only the fit check for the collapsed text.
     */
    private float prefixSpanWidth;

    private int textStartIndex;

    /**
     * Static, so all instances share it and each constructor rewrites it; it must be set before
     * getImageSpan sizes the arrows.
     */
    private static int IMAGE_SPAN_SIZE;

    private int width, height;

    private boolean addedOnGlobalLayoutListener;

    private boolean isSizeInited;

    public ExpandableTextViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IMAGE_SPAN_SIZE = getResources().getDimensionPixelSize(R.dimen.sw_12dp);
        downImageSpan = getImageSpan(context.getResources().getDrawable(R.drawable.ic_arrow_down));
        upImageSpan = getImageSpan(context.getResources().getDrawable(R.drawable.ic_arrow_up));
    }

    public ExpandableTextViewV2(Context context) {
        this(context, null);
    }

    public ExpandableTextViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setPrefixSpanWidth(float width) {
        this.prefixSpanWidth = width;
    }

    public void setTextStartIndex(int start) {
        this.textStartIndex = start;
    }


    public void show(CharSequence text) {
        this.text = text;
        // Until the size settles, layout is deferred to the pre-draw listener; a later show only
        // swaps the stored text, since the listener is added at most once.
        if (isSizeInited) {
            setOriginalText();
        } else {
            initSizeThenSetText();
        }
        setVisibility(View.VISIBLE);
    }

    private void initSizeThenSetText() {
        if (addedOnGlobalLayoutListener) {
            return;
        }
        addedOnGlobalLayoutListener = true;
        getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    KLog.info(TAG, "getWidth: " + getWidth() + "   getHeight:" + getHeight());
                    // Runs each frame until two frames report the same size. Example: starting
                    // from 0, a first frame of 720 lays out and stores it, and a second frame of
                    // 720 lays out again and removes the listener. Returning false cancels that
                    // frame so the new text is drawn in the next one.
                    if (width == getWidth() && height == getHeight()) {
                        isSizeInited = true;
                        setOriginalText();
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    } else {
                        width = getWidth();
                        height = getHeight();
                        setOriginalText();
                        return false;
                    }
                }
            }
        );
    }

    private void setOriginalText() {
        // measure(0, 0) runs only when the view has never been measured; the wrap width still
        // comes from getWidth, not from the measured width.
        if (getMeasuredWidth() == 0) {
            measure(0, 0);
        }
        TextPaint paint = getPaint();
        int mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout staticLayout = new StaticLayout(
            text,
            paint,
            mWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        );
        if (staticLayout.getLineCount() > maxLine) {
            isBeyondLineLimit = true;
            CharSequence collapseStr = text + "    收起";
            notElipseStringBuilder = new SpannableStringBuilder();
            notElipseStringBuilder.append(text);
            notElipseStringBuilder.append("    收起");
            notElipseStringBuilder.setSpan(upImageSpan, collapseStr.length() - 2, collapseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // getLineStart(maxLine) is the first character of the first hidden line, so index
            // lands on the last visible character. Example: maxLine 3 and a fourth line starting
            // at 85 gives index 84.
            int index = staticLayout.getLineStart(maxLine);
            index = index - 1;
            // The arrow span covers both label characters, so only the image shows; the expanded
            // string's last two characters are covered the same way.
            SpannableString elipseSpanString = new SpannableString("展开");
            elipseSpanString.setSpan(downImageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ellipse = new SpannableStringBuilder();
            float txtLenth = paint.measureText("…    ");
            // Sums the prefix width, the visible text from textStartIndex through index measured
            // as one run, the ellipsis tail and one arrow; if that fits the wrap width, the
            // visible text is kept whole.
            float allWidth = prefixSpanWidth + paint.measureText(text.subSequence(textStartIndex, index + 1).toString()) + txtLenth + IMAGE_SPAN_SIZE;
            if (allWidth <= mWidth) {
                ellipse.append(text.subSequence(0, index + 1));
            } else {
                // Otherwise, tries cutting i = 2..10 characters before index until the cut run is
                // at least as wide as the tail plus arrow, never past the start of the text. If
                // none is, i ends one past the last count tried.
                int i = 2;
                for (; i <= 10 && i <= index; i++) {
                    if (paint.measureText(text.subSequence(index - i, index).toString()) < txtLenth + IMAGE_SPAN_SIZE) {
                        continue;
                    } else {
                        break;
                    }
                }
                ellipse.append(text.subSequence(0, Math.max(index - i, 0)));
            }
            ellipse.append("…    ").append(elipseSpanString);
            elipseString = ellipse;
            setText(elipseString);
            // Selected marks the collapsed form, which onClick reads to decide the next switch.
            setSelected(true);
            setOnClickListener(this);
        } else {
            isBeyondLineLimit = false;
            // The text fits, so it is shown plain and the listener is removed so taps do nothing.
            super.setText(text);
            setOnClickListener(null);
        }
    }

    private ImageSpan getImageSpan(Drawable d) {
        d.setBounds(0, 0, IMAGE_SPAN_SIZE, IMAGE_SPAN_SIZE);
        return new ImageSpan(d);
    }


    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            expand();
        } else {
            collapses();
        }
    }

    public void expand() {
        // Falls back to the plain text when it fit the limit, so a direct call on short text just
        // sets it again.
        super.setText(isBeyondLineLimit ? notElipseStringBuilder : text);
        setSelected(false);
    }

    public void collapses() {
        super.setText(isBeyondLineLimit ? elipseString : text);
        setSelected(true);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
