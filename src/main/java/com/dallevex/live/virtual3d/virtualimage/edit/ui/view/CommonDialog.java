/*
 * Wraps an Android Dialog built from a fixed layout and configured through chained setters before
 * show(). show() copies the stored title, message and button texts into the layout's views. The
 * click handlers read the listener fields when a button is clicked, so a listener set after show()
 * is still used, while text changes need another show(). The confirm button closes the dialog
 * unless its listener returns true. The cancel button always closes the dialog before notifying
 * its listener, and every dismissal reports through the dismiss listener.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.mtp.utils.DensityUtil;

public class CommonDialog {
    private static final String TAG = CommonDialog.class.getSimpleName();
    private Context mContext;
    private String mTitle;
    private String mMessage;
    /**
     * Decides whether a confirm click also closes the dialog; when null, the confirm click always
     * closes it.
     */
    private ConfirmClickListener mListener;
    private CancelClickListener mCancelListener;
    /**
     *  view 上显示的文本
     */
    private String confirmViewText;
    private String cancelViewText;
    private DismissListener mDismissListener;

    public interface ConfirmClickListener {
        /**
         * onConfirmClick 对话框点击确认按钮后的回调
         *
         * @param view 按钮
         * @return 真表示处理了点击事件 （不会去关闭dialog）；false 未处理(会去关闭 dialog)
         */
        boolean onClick(View view);
    }

    public interface CancelClickListener {
        /**
         * onCancelClick 对话框点击取消按钮后的回调
         *
         * @param view 取消按钮
         */
        void onCancel(View view);
    }

    public interface DismissListener {//关闭dialog
        void onDismiss();
    }


    /**
     * Assigned only in initDialog, which runs once per instance from the constructor.
     */
    private Dialog dialog;

    private CommonDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_3d);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);

        // The back key and touches outside the dialog do not close it, so it closes through the
        // buttons, closeDialog or the Dialog returned by getDialog.
        dialog.setCancelable(false);
        // The transparent window background means that only the layout's own drawing shows around
        // the content.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        layoutParams.width = DensityUtil.dip2px(VirtualContextDelegate.getContext(), 280f);
    }

    /**
     * Each call returns a new instance with its own Dialog rather than a shared one.
     */
    public static CommonDialog getInstance(Context context) {
        return new CommonDialog(context);

    }

    /**
     * Replaces the layout; show() looks up views by fixed ids, and any id that the new layout
     * lacks is skipped by the null checks there.
     */
    public void setContentView(int resId) {
        dialog.setContentView(resId);
    }


    /**
     * Applies the stored fields to whatever layout is current, so calling show() again after
     * changing the title, message or texts refreshes the views.
     */
    public void show() {
        if (dialog != null) {
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            // A null or empty title hides the view rather than leaving earlier text visible; the
            // message below follows the same rule.
            if (!TextUtils.isEmpty(mTitle)) {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(mTitle);
                }
            } else {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.GONE);
                }
            }

            TextView tvMsg = dialog.findViewById(R.id.tv_msg);
            if (!TextUtils.isEmpty(mMessage)) {
                if (tvMsg != null) {
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(mMessage);
                }
            } else {
                if (tvMsg != null) {
                    tvMsg.setVisibility(View.GONE);
                }
            }

            View dialogConfirmTv = dialog.findViewById(R.id.tv_dialog_confirm);
            if (dialogConfirmTv != null) {
                dialogConfirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            boolean ret = mListener.onClick(v);
                            if (!ret) {
                                closeDialog();
                            }
                        } else {
                            closeDialog();
                        }
                    }
                });
                // Whenever custom text is set, the view with this id must be a TextView because of
                // the cast; with no text set, any View works.
                if (!TextUtils.isEmpty(confirmViewText)) {
                    ((TextView) dialogConfirmTv).setText(confirmViewText);
                }
            }

            View dialogCancelTv = dialog.findViewById(R.id.tv_dialog_cancel);
            if (dialogCancelTv != null) {
                dialogCancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VirtualLog.info(TAG, "onCancel");
                        // The dialog is closed before the cancel listener runs, so isShow()
                        // already returns false inside that listener.
                        closeDialog();
                        if (mCancelListener != null) {
                            mCancelListener.onCancel(v);
                        }
                    }
                });
                if (!TextUtils.isEmpty(cancelViewText)) {
                    ((TextView) dialogCancelTv).setText(cancelViewText);
                }
            }

            // Set again on every show(), replacing any dismiss listener installed through
            // getDialog(); it fires for every close path, including closeDialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    VirtualLog.info(TAG, "onDismiss");
                    if (mDismissListener != null) {
                        mDismissListener.onDismiss();
                    }
                }
            });
            // Exceptions from Dialog.show, such as a window token that is no longer valid, are
            // swallowed: the caller gets no error and isShow() stays false.
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Calling this on a dialog that is not showing does nothing, so repeated calls are harmless.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * @param title 设置标题
     */
    public CommonDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * @param message 设置提示信息
     */
    public CommonDialog message(String message) {
        mMessage = message;
        return this;
    }


    /**
     * @param listener 确认按钮的回调
     */
    public CommonDialog confirmListener(ConfirmClickListener listener) {
        mListener = listener;
        return this;
    }

    public CommonDialog setConfirmViewText(String confirmViewText) {
        this.confirmViewText = confirmViewText;
        return this;
    }

    public CommonDialog setCancelViewText(String cancelViewText) {
        this.cancelViewText = cancelViewText;
        return this;
    }

    /**
     * @param listener 取消按钮的回调
     */
    public CommonDialog cancelListener(CancelClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    /**
     * @param listener 关闭对话框的回调
     */
    public CommonDialog setDismissListener(DismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /**
     * True only between a successful show() and the next dismissal.
     */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Gives direct access to the wrapped Dialog; a dismiss listener set on it is overwritten by
     * the next show().
     */
    public Dialog getDialog() {
        return dialog;
    }

}
