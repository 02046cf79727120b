/*
 * Draws a delete target onto a canvas owned by a host view: a filled rectangle with a centred icon
 * and label whose colour, text size and texts switch between a selected look and an unselected
 * look. The host sets the size, toggles visibility and selection, and calls onDraw from its own
 * drawing. State changes call back through InvalidateImpl so the host can redraw. updateStyle
 * caches the text width and font metrics each time the selection changes, and onDraw reads those
 * cached values.
 */
package com.dallevex.live.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dallevex.anchor.live.common.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

public class DeleteAreaView {

    private int mWidth;
    private int mHeight;

    private Paint mPaint;
    private boolean mIsSelected;
    private int mSelectedColor;
    private int mUnselectedColor;

    private boolean mIsShow;

    private Paint mTextPaint;

    private int mIconPadding;

    private int mSelectedTextSize;
    private int mUnSelectedTextSize;
    private String mSelectedText;
    private String mUnselectedText;
    /**
     * Measured width of the current label, recomputed by updateStyle whenever the text size
     * switches.
     */
    private float mTextWidth;
    private Paint.FontMetrics mFontMetrics;

    private Bitmap mSelectedIcon;
    private Bitmap mUnselectedIcon;

    private InvalidateImpl mInvalidateImpl;

    public DeleteAreaView(Context context) {
        Resources resources = context.getResources();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mUnselectedColor = resources.getColor(R.color.hyzs_sticker_drag_here_to_delete_bg);
        mSelectedColor = resources.getColor(R.color.hyzs_sticker_finger_up_to_delete_bg);

        mTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(resources.getColor(R.color.hyzs_white));
        mSelectedTextSize = DensityUtil.sp2px(context, 16.0F);
        mUnSelectedTextSize = DensityUtil.sp2px(context, 14.0F);
        mSelectedText = context.getString(R.string.hyzs_sticker_finger_up_to_delete);
        mUnselectedText = context.getString(R.string.hyzs_sticker_drag_here_to_delete);

        mSelectedIcon = BitmapFactory.decodeResource(resources, R.drawable.hyzs_sticker_icon_finger_up_to_delete);
        mUnselectedIcon = BitmapFactory.decodeResource(resources, R.drawable.hyzs_sticker_icon_drag_here_to_delete);
        mIconPadding = DensityUtil.dip2px(context, 4.0F);
        // Computes the unselected style up front, because mIsSelected starts false and onDraw
        // relies on the cached width, metrics and paint colour.
        updateStyle();
    }

    public void setInvalidateImpl(InvalidateImpl invalidateImpl) {
        mInvalidateImpl = invalidateImpl;
    }

    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
        invalidate();
    }

    private void invalidate() {
        if (mInvalidateImpl != null) {
            mInvalidateImpl.onInvalidate();
        }
    }

    public void setSelected(boolean isSelected) {
        // Unchanged states return early, so repeated calls neither remeasure text nor trigger a
        // redraw.
        if (mIsSelected == isSelected) {
            return;
        }
        mIsSelected = isSelected;
        updateStyle();
        invalidate();
    }

    private void updateStyle() {
        if (mIsSelected) {
            mPaint.setColor(mSelectedColor);
            mTextPaint.setTextSize(mSelectedTextSize);
            mTextWidth = mTextPaint.measureText(mSelectedText);
        } else {
            mPaint.setColor(mUnselectedColor);
            mTextPaint.setTextSize(mUnSelectedTextSize);
            mTextWidth = mTextPaint.measureText(mUnselectedText);
        }
        mFontMetrics = mTextPaint.getFontMetrics();
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean isShow() {
        return mIsShow;
    }

    public void onDraw(Canvas canvas) {
        if (!mIsShow) {
            return;
        }
        // Nothing is drawn until setSize has given a positive width and height.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
        Bitmap icon;
        String text;
        if (mIsSelected) {
            icon = mSelectedIcon;
            text = mSelectedText;
        } else {
            icon = mUnselectedIcon;
            text = mUnselectedText;
        }
        //  ITEM = ICON + PADDING + TEXT
        final float itemWidth = icon.getWidth() + mIconPadding + mTextWidth;
        final float startDrawWidth = (mWidth - itemWidth) / 2f;

        canvas.drawBitmap(icon, startDrawWidth, (mHeight - icon.getHeight()) / 2f, mPaint);

        final float textX = startDrawWidth + icon.getWidth() + mIconPadding;
        // Ascent is negative, so subtracting descent+ascent centres the glyph box vertically. For
        // example, height 100, ascent -30 and descent 8 put the baseline at (100+22)/2 = 61.
        final float textY = (mHeight - (mFontMetrics.descent + mFontMetrics.ascent)) / 2f;
        canvas.drawText(text, textX, textY, mTextPaint);
    }

    /**
     * Callback the host implements to repaint after a visibility or selection change; when it is
     * unset, invalidate does nothing.
     */
    public interface InvalidateImpl {
        void onInvalidate();
    }
}
