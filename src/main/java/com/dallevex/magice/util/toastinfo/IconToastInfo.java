/*
 * Describes a toast that adds an icon, given as a drawable resource id or a Bitmap, on top of
 * ToastInfo's message and placement. equals and hashCode extend the parent's, so two instances
 * match only when message, placement, icon id and bitmap all match.
 */
package com.dallevex.magice.util.toastinfo;

import android.graphics.Bitmap;

public class IconToastInfo extends ToastInfo {

    /**
     * 只要id不为其他的, 都当作没有设置
     */
    public static final int DEFAULT_ICON_RES_ID = -1;

    public final int mIconResId;

    public final Bitmap mIconBitmap;

    public IconToastInfo(CharSequence msg, int iconResId) {
        this(msg, iconResId,null);
    }

    public IconToastInfo(CharSequence msg, Bitmap iconBitmap) {
        // Bitmap-only toasts record DEFAULT_ICON_RES_ID in place of a resource id.
        this(msg, DEFAULT_ICON_RES_ID, iconBitmap);
    }

    public IconToastInfo(CharSequence msg, int iconResId, Bitmap iconBitmap) {
        super(msg);
        this.mIconResId = iconResId;
        this.mIconBitmap = iconBitmap;
    }

    /**
     * This is the only constructor here that takes gravity and offsets, and it leaves the bitmap
     * null.
     */
    public IconToastInfo(CharSequence msg, int iconResId, int gravity, int offsetX, int offsetY) {
        super(msg, gravity, offsetX, offsetY);
        this.mIconResId = iconResId;
        this.mIconBitmap = null;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        IconToastInfo that = (IconToastInfo) o;
        if(mIconResId != that.mIconResId) {
            return false;
        }

        // Compares the bitmaps with Bitmap's own equals; a null bitmap equals only a null bitmap.
        return mIconBitmap != null ? mIconBitmap.equals(that.mIconBitmap) : that.mIconBitmap == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mIconResId;
        result = 31 * result + (mIconBitmap !=null ? mIconBitmap.hashCode() : 0);
        return result;
    }
}
