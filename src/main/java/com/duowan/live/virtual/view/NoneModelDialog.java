/*
 * getInstance returns a new object on each call, confirmListener sets an optional callback and
 * show builds and opens a fresh AlertDialog each time. Cancel only closes the dialog; the confirm
 * button calls the listener with that button as the view.
 */
package com.duowan.live.virtual.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Asks whether to take the avatar off air while live; the confirm listener runs on "关闭".
 */
public class NoneModelDialog {

    public interface ConfirmClickListener {
        void onClick(View v);
    }

    private final Context mContext;
    private ConfirmClickListener mConfirmListener;

    private NoneModelDialog(Context context) {
        mContext = context;
    }

    /**
     * A new dialog object on every call, despite the name; nothing is shared between calls.
     */
    public static NoneModelDialog getInstance(Context context) {
        return new NoneModelDialog(context);
    }

    public NoneModelDialog confirmListener(ConfirmClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public void show() {
        // A one-element array lets the button lambda reach the dialog created after it; dialog[0]
        // is set before show, so it is set by the time a button can be pressed.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(mContext)
                .setMessage("关闭虚拟形象后将切换回摄像头直播，确定关闭吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("关闭", (d, which) -> {
                    // With no confirm listener set, the confirm button only closes the dialog.
                    if (mConfirmListener != null) {
                        mConfirmListener.onClick(dialog[0].getButton(AlertDialog.BUTTON_POSITIVE));
                    }
                })
                .create();
        dialog[0].show();
    }
}
