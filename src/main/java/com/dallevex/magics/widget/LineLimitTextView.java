/*
 * Shows a string in a TextView trimmed to its last two wrapped lines, and makes the view visible
 * whenever text is set. show sends text straight to layout once the view's size has settled. Until
 * then, a pre-draw listener lays the text out again on each frame until width and height stop
 * changing. The text field holds the latest string for both paths.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class LineLimitTextView extends TextView {

    private String text;
    private boolean isSizeInited;
    private boolean addedOnGlobalLayoutListener;
    private static final int MaxLines = 2;
    private int height = -1, width = -1;

    public LineLimitTextView(Context context) {
        this(context, null);
    }

    public LineLimitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineLimitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOriginalText(String text) {
        // Work is skipped only when the same text is already on screen; identical text on a hidden
        // view is laid out again so it becomes visible.
        if (TextUtils.equals(text, this.text) && isShown()) {
            return;
        }
        this.text = text;
        setOriginalText();
    }

    public void setOriginalText() {
        if (getMeasuredWidth() == 0) {
            // measure(0,0) passes UNSPECIFIED specs, so a view not yet measured gets a width from
            // its own content.
            measure(0,0);
        }

        int measureTextViewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout layout = new StaticLayout(text, getPaint(), measureTextViewWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        if (layout.getLineCount() > MaxLines) {
            // Cutting at the start of the second-to-last line keeps the final two lines; with five
            // wrapped lines it cuts at line index 3.
            setText(text.substring(layout.getLineStart(layout.getLineCount() - MaxLines)));
        } else {
            setText(text);
        }
        if (!isShown()) {
            setVisibility(VISIBLE);
        }
    }


    private void initSizeThenSetText(String text) {
        this.text = text;
        if (addedOnGlobalLayoutListener) {
            return;
        }
        addedOnGlobalLayoutListener = true;
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels each frame. The first frame always differs from the -1
                // start values, so the listener removes itself only on a later frame that sees an
                // unchanged size.
                if(width == getWidth() && height == getHeight()){
                    isSizeInited =true;
                    //退出
                    getViewTreeObserver().removeOnPreDrawListener(this) ;
                }else {
                    width = getWidth();
                    height = getHeight();
                    setOriginalText();
                }

                return false;
            }
        });
    }

    public void show(String originalText) {
        if (isSizeInited) {
            setOriginalText(originalText);
        } else {
            initSizeThenSetText(originalText);
        }
    }

    public void dismiss() {
        if (isShown()) {
            setVisibility(INVISIBLE);
        }
    }
}
