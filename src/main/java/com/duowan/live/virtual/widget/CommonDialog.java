/*
 * Wraps an Android Dialog built from a fixed layout in a chained builder. getInstance creates the
 * window, and the title, message, button-text and listener setters only store values. show() then
 * pushes those values into the views, wires the click, dismiss and show handlers, and displays the
 * window. Because the values are read only inside show(), setters called after show() take effect
 * on the next show(). The dialog is not cancelable, so back presses and outside taps do not close
 * it; it closes through its buttons or closeDialog().
 */
package com.duowan.live.virtual.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.mtp.utils.DensityUtil;

public class CommonDialog {
    private static final String TAG = CommonDialog.class.getSimpleName();

    /**
     * The Dialog in use; replaced whole by initDialog, never reset to null afterwards.
     */
    private Dialog dialog;
    private Context mContext;
    private String mTitle;

    private ConfirmClickListener mListener;
    private CancelClickListener mCancelListener;
    private DismissListener mDismissListener;
    private String mMessage;
    private String confirmViewText;
    private String cancelViewText;

    /**
     * Private so that instances come from getInstance; each one builds its own window right away.
     */
    private CommonDialog(Context context) {
        mContext = context;
        initDialog();
    }

    /**
     * Any dialog still showing is dismissed before the reference is replaced, so an old window is
     * not left on screen. FEATURE_NO_TITLE has to be requested before setContentView, because
     * Android rejects feature requests once content is added.
     */
    private void initDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = null;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_3d);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // With cancel disabled, the confirm and cancel handlers wired in show(), or closeDialog(),
        // are what close the window.
        dialog.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.width = DensityUtil.dip2px(ArkValue.gContext, 280.0F);
    }

    /**
     * Returns a new object on every call, so two calls give two independent dialogs.
     */
    public static CommonDialog getInstance(Context context) {
        return new CommonDialog(context);
    }

    /**
     * Swaps the layout; show() looks views up by fixed ids and skips any id the new layout lacks.
     */
    public void setContentView(int layoutResID) {
        dialog.setContentView(layoutResID);
    }


    public void show() {
        if (dialog != null) {
            TextView title = (TextView) dialog.findViewById(R.id.tv_title);
            // A null or empty title hides the view with GONE, so it takes no space rather than
            // showing a blank line; the message below follows the same rule.
            if (!TextUtils.isEmpty(mTitle)) {
                if (title != null) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(mTitle);
                }
            } else {
                if (title != null) {
                    title.setVisibility(View.GONE);
                }

            }
            TextView msg = (TextView) dialog.findViewById(R.id.tv_msg);
            if (!TextUtils.isEmpty(mMessage)) {
                if (msg != null) {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText(mMessage);
                }
            } else {
                if (msg != null) {
                    msg.setVisibility(View.GONE);
                }
            }
            TextView confirmView = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
            if (confirmView != null) {
                // If the listener returns true, the dialog stays open; if it returns false or no
                // listener is set, the dialog closes. For example, a validation listener that
                // returns true on bad input keeps the dialog up.
                confirmView.setOnClickListener((view) -> {
                    if (null != mListener) {
                        if (!mListener.onClick(view)) {
                            closeDialog();
                        }

                    } else {
                        closeDialog();
                    }
                });
                // Empty or null text leaves the label defined in the layout.
                if (!TextUtils.isEmpty(confirmViewText)) {
                    confirmView.setText(confirmViewText);
                }
            }

            TextView cancelView = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
            if (cancelView != null) {
                // The dialog is dismissed before the cancel listener runs, so the listener sees a
                // dialog that is already closing.
                cancelView.setOnClickListener((view) -> {
                    L.info(TAG, "onCancel");
                    closeDialog();
                    if (null != mCancelListener) {
                        mCancelListener.onCancel(view);
                    }
                });
                if (!TextUtils.isEmpty(cancelViewText)) {
                    cancelView.setText(cancelViewText);
                }
            }

            // Fires on every dismiss, including one from either button, closeDialog() or
            // initDialog; set here, so it overrides any dismiss listener set through getDialog()
            // before show().
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    L.info(TAG, "onDismiss");
                    if (mDismissListener != null) {
                        mDismissListener.onDismiss();
                    }
                }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    L.info(TAG, "show onShow Success");
                }
            });

            // A failure inside Dialog.show() is logged instead of thrown; callers can only detect
            // it through isShow() returning false.
            try {

                dialog.show();
            } catch (Exception e) {
                L.info(TAG, "show Exception=" + e.getMessage());
            }

        }
        if (dialog == null) {
            L.info(TAG, "show dialog == null");
        }
    }

    /**
     * Dismisses only a showing dialog, so repeated calls do nothing after the first.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Stores the value only and returns this for chaining; show() applies it.
     */
    public CommonDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonDialog message(String msg) {
        this.mMessage = msg;
        return this;
    }

    public CommonDialog confirmListener(ConfirmClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public CommonDialog setConfirmViewText(String content) {
        this.confirmViewText = content;
        return this;
    }

    public CommonDialog setCancelViewText(String content) {
        this.cancelViewText = content;
        return this;
    }

    public CommonDialog cancelListener(CancelClickListener listener) {
        this.mCancelListener = listener;
        return this;
    }

    public CommonDialog setDismissListener(DismissListener listener) {
        this.mDismissListener = listener;
        return this;
    }


    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The return value means "keep the dialog open": true leaves it showing, false lets show()'s
     * handler close it.
     */
    public interface ConfirmClickListener {
        boolean onClick(View view);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface CancelClickListener {
        void onCancel(View view);
    }

    /**
     * Exposes the underlying Dialog; show() overwrites any dismiss or show listener set on it
     * before show() is called.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
