/*
 * Wraps an Android Dialog built from a fixed layout and configures it through chained setters that
 * only store values. show() reads those values, fills or hides the title and message views, wires
 * the confirm, cancel and dismiss callbacks, then displays the dialog. Each getInstance call
 * builds a new wrapper with its own Dialog, and closeDialog and isShow act on that same Dialog. A
 * setter called after show() has no effect until show() runs again, because the views are filled
 * only there.
 */
package com.dallevex.live.ui.dialog;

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
import com.dallevex.live.common.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

public class CommonDialog {
    private static final String TAG = CommonDialog.class.getSimpleName();
    /**
     * Created once in the constructor and never replaced afterwards, so show, closeDialog, isShow
     * and getDialog all act on the same instance.
     */
    private Dialog dialog;
    private Context mContext;
    private ConfirmClickListener mListener;
    private CancelClickListener mCancelListener;
    private DismissListener mDismissListener;
    private String mTitle;
    private String mMessage;
    private String confirmViewText;
    private String cancelViewText;

    private CommonDialog(Context context){
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        // initDialog is called only from the constructor, where dialog is still null, so this
        // dismiss branch does nothing there.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hyzs_dialog_common_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // With cancelable false the back key does not close the dialog; it closes through the
        // buttons, closeDialog, or the Dialog returned by getDialog.
        dialog.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.hyzs_transparent);
        lp.width = DensityUtil.dip2px(ArkValue.gContext, 280);
        lp.height = DensityUtil.dip2px(ArkValue.gContext, 143);
    }

    public static CommonDialog getInstance(Context context){
        return new CommonDialog(context);
    }

    /**
     * Replaces the default layout; show() still looks up the standard ids and skips any of those
     * views the new layout lacks.
     */
    public void setContentView(int layoutResID){
        dialog.setContentView(layoutResID);
    }

    /**
     * Binds texts and listeners on every call, so calling it again after changing setters
     * refreshes the views.
     */
    public void show(){
        if (dialog != null) {
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            // A null or empty title sets the view to GONE so it takes no space; the message view
            // below follows the same rule.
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

            TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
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

            TextView tvSure = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
            if (tvSure != null) {
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // a listener returning true keeps the dialog open
                            boolean cancel = mListener.onClick(v);
                            if (cancel) {
                                return;
                            }
                        }
                        // Reached when no listener is set or the listener returns false, and
                        // closing fires the dismiss listener set below.
                        closeDialog();
                    }
                });
                // Button texts override the layout's defaults only when non-empty; otherwise the
                // layout text stays.
                if (!TextUtils.isEmpty(confirmViewText)){
                    tvSure.setText(confirmViewText);
                }
            }

            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
            if (tvCancel != null){
                tvCancel.setOnClickListener(new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        L.info(TAG, "onCancel");
                        // The dialog closes whether or not a cancel listener is set; the listener
                        // then receives the tapped view.
                        closeDialog();
                        if (mCancelListener != null){
                            mCancelListener.onCancel(v);
                        }
                    }
                });

                if (!TextUtils.isEmpty(cancelViewText)){
                    tvCancel.setText(cancelViewText);
                }
            }

            // Runs on every dismissal, whether it comes from confirm, cancel, closeDialog or the
            // Dialog's own dismiss.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    L.info(TAG, "onDismiss");
                    if (mDismissListener != null){
                        mDismissListener.onDismiss();
                    }
                }
            });

            try {
                dialog.show();
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Does nothing when the dialog is not showing, so repeated calls change nothing.
     */
    public void closeDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * These setters store values only and return this for chaining; show() reads them, so call
     * them before show().
     */
    public CommonDialog title(String title){
        mTitle = title;
        return this;
    }
    public CommonDialog message(String message){
        mMessage = message;
        return this;
    }

    public CommonDialog confirmListener(ConfirmClickListener listener){
        mListener = listener;
        return this;
    }

    public CommonDialog setConfirmViewText(String text){
        confirmViewText = text;
        return this;
    }

    public CommonDialog setCancelViewText(String text){
        cancelViewText = text;
        return this;
    }

    public CommonDialog cancelListener(CancelClickListener listener){
        mCancelListener = listener;
        return this;
    }

    public CommonDialog setDismissListener(DismissListener dialogListener){
        mDismissListener = dialogListener;
        return this;
    }

    public boolean isShow(){
        if (dialog != null && dialog.isShowing()){
            return true;
        }
        return false;
    }

    public Dialog getDialog(){
        return dialog;
    }

    /**
     * Receives the tapped confirm view; its boolean result decides whether closeDialog runs.
     */
    public interface ConfirmClickListener {
        boolean onClick(View view);
    }

    public interface DismissListener{
        void onDismiss();
    }

    public interface CancelClickListener{
        void onCancel(View view);
    }
}
