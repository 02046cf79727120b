/*
 * Draws mInfo.text as one scrolling line with a marquee length of 12 and a hint, sized to the
 * single TextDrawer's measured width and height. The color and typeface setters change that drawer
 * directly after init() has run.
 */
package com.duowan.live.textwidget.canvasdrawer.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.canvasdrawer.widget.TextDrawer;
import com.duowan.live.textwidget.helper.TypefaceUtils;

/**
 * PlainTextStickerItem：纯文字
 */
public class PlainTextStickerItem extends IStickerItem {
    private TextDrawer mTextDrawer;
    private static final int PADDING = SystemUI.dpToPx(10);

    public PlainTextStickerItem(int windowWidth, int windowHeight) {
        super(windowWidth, windowHeight);
    }

    @Override
    protected PointF init() {
        // A drawer from an earlier init() is released before being replaced.
        if (mTextDrawer != null) {
            mTextDrawer.release();
        }

        mTextDrawer = new TextDrawer(this);
        mTextDrawer.setPadding(PADDING);
        mTextDrawer.setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath));
        mTextDrawer.setTextSize(mInfo.textSize);
        mTextDrawer.setText(mInfo.text);
        mTextDrawer.setHintText(getMarqueeTextHint());
        mTextDrawer.setMarqueeLength(12);
        mTextDrawer.setTextColor(mInfo.color);
        mTextDrawer.setTextStroke(true);
        mTextDrawer.setStrokeColor(mInfo.strokeColor);

        float width = mTextDrawer.getWidth();
        float height = mTextDrawer.getHeight();
        return new PointF(width, height);
    }


    /**
     * These setters change only the drawer. mInfo keeps its old values, and the item size is not
     * measured again. They need init() to have run first.
     */
    public void setTextColor(int color) {
        mTextDrawer.setTextColor(color);
    }

    public void setTextStrokeColor(int color) {
        mTextDrawer.setStrokeColor(color);
    }

    public void setTypeface(String typefacePath) {
        mTextDrawer.setTypeface(TypefaceUtils.getTypeface(typefacePath));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        mTextDrawer.onDraw(canvas);
    }

    @Override
    public void update() {
        // The null check covers calls made before setInfo has created the drawer.
        if (mTextDrawer != null) {
            mTextDrawer.update();
        }
    }

    @Override
    public boolean needUpdate() {
        if (mTextDrawer != null) {
            return mTextDrawer.needUpdate();
        }
        return false;
    }
}
