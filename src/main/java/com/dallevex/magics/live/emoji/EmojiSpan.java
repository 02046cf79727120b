/*
 * An ImageSpan that reshapes the line metrics around its drawable so the emoji sits centered on
 * the text, raising it by an optional line space when drawn.
 */
package com.dallevex.magics.live.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    private int lineSpace;

    public EmojiSpan(Drawable b, int lineSpace) {
        super(b);
        this.lineSpace = lineSpace;
    }

    public EmojiSpan(Context context, int resourceId) {
        // This constructor leaves lineSpace at 0.
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the drawable's right bound. Metrics are set around a center a quarter of the
        // font height above the baseline: a 40 px drawable with font height 32 gives half 20,
        // centerY 8, ascent -28 and descent 12.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int height = (rect.bottom - rect.top) / 2;
            int centerY = fontHeight / 4;
            int drawHeight = (height - centerY);
            fm.ascent = -(height + centerY);
            fm.descent = drawHeight;
            fm.top = fm.ascent;
            fm.bottom = drawHeight;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = 0;

        // Centers the drawable between line top and bottom, then raises it by lineSpace: top 0,
        // bottom 50 and a 40 px drawable give a shift of 5.
        transY = (bottom - top - b.getBounds().bottom) / 2 + top - lineSpace;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
