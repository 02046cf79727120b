/*
 * Immutable description of a toast: a message plus gravity and x/y offsets. The one-argument
 * constructor supplies the default gravity with zero offsets. Subclasses extend equals and
 * hashCode by calling these first.
 */
package com.dallevex.magice.util.toastinfo;

import android.view.Gravity;

public class ToastInfo {
    private static final String TAG = "ToastInfo";

    private static final double FACTOR = 0.55;


    public final CharSequence mMsg;
    // 默认在上方
    public final int mGravity;
    public final int mOffsetX;
    public final int mOffsetY;

    public ToastInfo(CharSequence msg) {
        this.mMsg = msg;
        this.mGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.mOffsetX = 0;
        this.mOffsetY = 0;
    }

    public ToastInfo(CharSequence msg, int gravity, int offsetX, int offsetY) {
        this.mMsg = msg;
        this.mGravity = gravity;
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass never equals a plain ToastInfo, even when every
        // field is identical.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ToastInfo toastInfo = (ToastInfo) o;
        if(mGravity != toastInfo.mGravity) {
            return false;
        }
        if(mOffsetX != toastInfo.mOffsetX) {
            return false;
        }
        if(mOffsetY != toastInfo.mOffsetY) {
            return false;
        }

        // The message uses its own equals, so a String never equals a non-String CharSequence with
        // the same text.
        return mMsg != null ? mMsg.equals(toastInfo.mMsg) : toastInfo.mMsg == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal toasts get equal hashes.
        int result = mMsg != null ? mMsg.hashCode() : 0;
        result = 31 * result + mGravity;
        result = 31 * result + mOffsetX;
        result = 31 * result + mOffsetY;
        return result;
    }
}
