/*
 * Draws a background image with one line of text centred over it, using settings from a
 * PluginStickerInfo. In fixed mode the box is the image size and the text is limited to fit inside
 * it. Otherwise the box grows to fit the text but is never smaller than the image. init() casts
 * mInfo, so setInfo must be given a PluginStickerInfo. drawContent places the text using the
 * drawers' measured sizes.
 */
package com.duowan.live.textwidget.canvasdrawer.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.canvasdrawer.widget.TextDrawer;
import com.duowan.live.textwidget.canvasdrawer.widget.WebpAnimImageDrawer;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.helper.TypefaceUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;

/**
 * SingleLineStickerItem：背景图加单行文字的贴纸
 */
public class SingleLineStickerItem extends IStickerItem {

    private int mTextMarginTop;
    private WebpAnimImageDrawer mWebpAnimImageDrawer;
    private TextDrawer mTextDrawer;

    public SingleLineStickerItem(int windowWidth, int windowHeight) {
        super(windowWidth, windowHeight);
    }


    @Override
    protected PointF init() {
        // Any other PluginInfo type makes this cast throw ClassCastException.
        PluginStickerInfo info = (PluginStickerInfo) mInfo;
        if (mTextDrawer != null) {
            mTextDrawer.release();
        }

        mTextDrawer = new TextDrawer(this);
        if (!TextUtils.isEmpty(mInfo.typefacePath)) {
            mTextDrawer.setTypeface(TypefaceUtils.getTypeface(mInfo.typefacePath));
        }
        mTextDrawer.setTextSize(info.textSize);
        mTextDrawer.setText(info.text);
        mTextDrawer.setTextColor(Color.parseColor(info.getTextColor()));
        mTextDrawer.setHintText(getMarqueeTextHint());

        // V2 configs give the right margin directly. Older ones derive it as coefficient × left −
        // left: a 20 px left margin with coefficient 3 gives a 40 px right margin.
        int leftMargin = SystemUI.dpToPx(info.leftMargin);
        int rightMargin;
        if (info.isVersionV2()) {
            rightMargin = SystemUI.dpToPx(info.rightMargin);
        } else {
            rightMargin = info.leftMarginCoefficient * leftMargin - leftMargin;
        }
        int textMargin = SystemUI.dpToPx(info.textPadding);
        float width, height;
        // Fixed mode: the box equals the image size. The text is inset by margin plus textPadding
        // on each side and capped at the image width.
        if (info.notStretchable == 1) {
            width = SystemUI.dpToPx(info.imageWidth);
            height = SystemUI.dpToPx(info.imageHeight);
            mTextDrawer.setPadding(leftMargin + textMargin, 0, rightMargin + textMargin, 0);
            mTextDrawer.setMaxWidth((int) width);
        } else {
            // Stretchable mode: the padding uses the margins only. The extra textPadding is added
            // on both sides only when the text is longer than 8 characters. For example, 300 px of
            // text with 10 px padding needs 320 px, and the box takes that or the image width,
            // whichever is larger.
            mTextDrawer.setPadding(leftMargin, 0, rightMargin, 0);
            mTextDrawer.setMarqueeLength(12);
            String text = mTextDrawer.getTargetText().toString();
            int textPadding = textMargin;
            if (!TextUtils.isEmpty(text)) {
                if (text.length() <= 8) {
                    textPadding = 0;
                }
            }

            width = Math.max(mTextDrawer.getWidth() + textPadding * 2, SystemUI.dpToPx(info.imageWidth));
            height = Math.max(mTextDrawer.getHeight(), SystemUI.dpToPx(info.imageHeight));
        }

        mWebpAnimImageDrawer = new WebpAnimImageDrawer(this);
        mWebpAnimImageDrawer.setSize((int) width, (int) height);
        String path = info.imageFilePath;
        // The bitmap read from the file is always set. The path is also passed only for names
        // ending in ".webp".
        mWebpAnimImageDrawer.setBitmap(StickerUtils.getBitmapFromFile(path));
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(".webp")) {
                mWebpAnimImageDrawer.setPath(path);
            }
        }

        // A positive top margin fixes the text's vertical offset. Otherwise drawContent centres
        // the text vertically.
        mTextMarginTop = SystemUI.dpToPx(((PluginStickerInfo) mInfo).topMargin);
        return new PointF(width, height);
    }

    public void setTypeface(String typefacePath) {
        mTextDrawer.setTypeface(TypefaceUtils.getTypeface(typefacePath));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        mWebpAnimImageDrawer.onDraw(canvas);

        // Centres the text horizontally: a 320 px image with 300 px of text gives an offset of 10.
        float gapX = (mWebpAnimImageDrawer.getWidth() - mTextDrawer.getWidth()) / 2.0f;
        float gapY;
        if (mTextMarginTop > 0) {// 文字按顶部边距放置
            gapY = mTextMarginTop;
        } else {
            gapY = (mWebpAnimImageDrawer.getHeight() - mTextDrawer.getHeight()) / 2.0f;
        }
        canvas.save();
        canvas.translate(gapX, gapY);
        mTextDrawer.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void update() {
        // Only the text drawer is refreshed here, and needUpdate reports only its state.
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
