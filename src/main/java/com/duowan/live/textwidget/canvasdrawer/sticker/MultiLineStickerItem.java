/*
 * Draws mInfo.text as stacked lines, with one TextDrawer per newline-separated line, or a single
 * drawer showing a hint when the text is empty. The reported size is the widest line's width and
 * the sum of all line heights. drawContent paints each line and then moves the canvas down by that
 * line's height. update and needUpdate pass through to the per-line drawers.
 */
package com.duowan.live.textwidget.canvasdrawer.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.TextUtils;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.canvasdrawer.widget.TextDrawer;
import com.duowan.live.textwidget.helper.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MultiLineStickerItem：多行文字
 */
public class MultiLineStickerItem extends IStickerItem {
    private static final String MULTILINE_HINT = "请输入文字内容";
    private static final String LINE_SPLIT = "\n";
    private List<TextDrawer> mTextDrawer;
    private static final int PADDING = SystemUI.dpToPx(10);

    public MultiLineStickerItem(int windowWidth, int windowHeight) {
        super(windowWidth, windowHeight);
        mTextDrawer = new ArrayList<>();
    }

    @Override
    protected PointF init() {
        // Drawers from an earlier init() are released and dropped before the list is rebuilt.
        for (TextDrawer textDrawer : mTextDrawer) {
            textDrawer.release();
        }
        mTextDrawer.clear();

        if (!TextUtils.isEmpty(mInfo.text)) {
            // Java's split drops trailing empty strings, so "a\nb\n" yields two lines, while
            // "a\n\nb" yields three, one of them empty.
            String[] lines = mInfo.text.split(LINE_SPLIT);
            for (String line : lines) {
                TextDrawer textDrawer = new TextDrawer(this);
                textDrawer.setPadding(PADDING);
                textDrawer.setTextSize(mInfo.textSize);
                textDrawer.setTextStroke(true);
                textDrawer.setText(line);
                mTextDrawer.add(textDrawer);
            }
        } else {
            TextDrawer textDrawer = new TextDrawer(this);
            textDrawer.setHintText(MULTILINE_HINT);
            textDrawer.setPadding(PADDING);
            textDrawer.setTextSize(mInfo.textSize);
            textDrawer.setTextStroke(true);
            mTextDrawer.add(textDrawer);
        }

        float width = 0;
        float height = 0;
        for (TextDrawer textDrawer : mTextDrawer) {
            // Typeface and colors are applied to every drawer, including the hint drawer, before
            // the size is measured.
            textDrawer.setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath));
            textDrawer.setTextColor(mInfo.color);
            textDrawer.setStrokeColor(mInfo.strokeColor);
            width = Math.max(width, textDrawer.getWidth());
            height += textDrawer.getHeight();
        }
        return new PointF(width, height);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (mTextDrawer.isEmpty()) {
            return;
        }
        // save/restore undoes the translations that build up across the lines.
        canvas.save();
        for (TextDrawer textDrawer : mTextDrawer) {
            textDrawer.onDraw(canvas);
            canvas.translate(0, textDrawer.getHeight());
        }
        canvas.restore();
    }

    @Override
    public void update() {
        // Only drawers that report they need an update are refreshed.
        for (TextDrawer textDrawer : mTextDrawer) {
            if (textDrawer.needUpdate()) {
                textDrawer.update();
            }
        }
    }

    @Override
    public boolean needUpdate() {
        for (TextDrawer textDrawer : mTextDrawer) {
            if (textDrawer.needUpdate()) {
                return true;
            }
        }
        return false;
    }
}
