/*
 * Shows a cancel/confirm dialog whose two button click handlers are supplied by the caller.
 * setOnCancelClick and setOnConfirmClick only store the handlers, and onCreate attaches them to
 * the buttons. They must therefore be set before the dialog is first shown; setting them
 * afterwards never reaches the buttons.
 */
package com.dallevex.magics.mint.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dallevex.magics.commonui.R;

public class LiveEndDialog extends Dialog {

    private Button mCancel;
    private Button mConfirm;
    private View.OnClickListener onOnCancelClick;
    private View.OnClickListener onOnConfirmClick;

    public LiveEndDialog(Context context) {
        // Without a theme argument, the commonui MyDialog style is applied.
        super(context, R.style.MyDialog);
    }

    public LiveEndDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LiveEndDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dallevex.live.R.layout.live_end_btn_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mCancel = findViewById(com.dallevex.live.R.id.dialog_btn_cancel);
        mConfirm = findViewById(com.dallevex.live.R.id.dialog_btn_confirm);
        // A null handler leaves that button with no click action. The buttons do not close the
        // dialog themselves, and Back or an outside tap closes it without running either handler.
        mCancel.setOnClickListener(onOnCancelClick);
        mConfirm.setOnClickListener(onOnConfirmClick);

    }

    public void setOnCancelClick(View.OnClickListener onOnCancelClick) {
        this.onOnCancelClick = onOnCancelClick;
    }

    public void setOnConfirmClick(View.OnClickListener onOnConfirmClick) {
        this.onOnConfirmClick = onOnConfirmClick;
    }
}
