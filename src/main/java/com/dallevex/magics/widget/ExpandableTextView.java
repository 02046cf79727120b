/*
 * Collapses long text to maxLine lines, ending in an ellipsis and a blue "expand" label, and
 * switches to the full text with a blue "collapse" label on tap. setOriginalText defers measuring
 * through post so the view has a width. initText builds both spanned strings and uses the selected
 * state to record which one is shown, and onClick flips it.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可以展开
 */

public class ExpandableTextView extends TextView implements View.OnClickListener {
    private SpannableStringBuilder elipseString;
    private SpannableString notElipseString;
    /**
     * Lines kept when collapsed; a change through setMaxLine takes effect on the next
     * setOriginalText call.
     */
    private int maxLine = 3;

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOriginalText(final String originalText) {
        // Posted so that getWidth reflects the laid-out size rather than 0 before layout.
        post(new Runnable() {
            @Override
            public void run() {
                initText(originalText);
            }
        });
    }

    private void initText(String originalText) {
        TextPaint paint = getPaint();
        int textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout myStaticLayout = new StaticLayout(originalText, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lines = myStaticLayout.getLineCount();
        if (lines > maxLine) {
            // Four spaces plus the two-character label, and the span colours those last two
            // characters.
            String text = originalText + "    收起";
            notElipseString = new SpannableString(text);
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#377EF9")), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Index of the last character on the last visible line: if line maxLine starts at 60,
            // this is 59.
            int lineEndIndex = myStaticLayout.getLineStart(maxLine) - 1;
            SpannableString stringEllipse = new SpannableString("展开");
            stringEllipse.setSpan(new ForegroundColorSpan(Color.parseColor("#377EF9")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            elipseString = new SpannableStringBuilder();
            float elipseLength = paint.measureText("…" + "展开");
            // Widens the cut from 2 to at most 10 characters until the removed text is as wide as
            // "…" plus the label. At 8 px per character and a 30 px suffix, i stops at 4, keeping
            // characters 0 to 55 of 59.
            int i = 2;
            float hiddenWidth = 0f;
            while (i <= 10 && i <= lineEndIndex) {
                hiddenWidth = paint.measureText(originalText.subSequence(lineEndIndex - i, lineEndIndex).toString());
                if (hiddenWidth >= elipseLength) {
                    break;
                }
                i++;
            }
            // Keeps lineEndIndex - i at 0 or more when the last visible line ends very early.
            i = Math.min(i, lineEndIndex);
            elipseString.append(originalText.subSequence(0, lineEndIndex - i));
            elipseString.append("…").append(stringEllipse);
            setText(elipseString);
            // Selected marks the collapsed state for onClick.
            setSelected(true);
            setOnClickListener(this);
        } else {
            super.setText(originalText);
            // Text that fits within maxLine gets no toggle listener.
            setOnClickListener(null);
        }
    }


    @Override
    public void onClick(View v) {
        // Selected means collapsed, so a tap shows the full text and clears the flag; otherwise it
        // collapses again.
        if (v.isSelected()) {
            super.setText(notElipseString);
            setSelected(false);
        } else {
            super.setText(elipseString);
            setSelected(true);
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
