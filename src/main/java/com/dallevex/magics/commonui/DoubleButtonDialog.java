/*
 * A two-button confirm dialog whose title, message and button labels are string resource ids, and
 * whose buttons call listeners given by the caller. The setters only store values. onCreate
 * inflates the layout, finds the views, then copies the stored values onto them, so everything
 * must be set before the dialog is first shown; later setter calls do not change a shown dialog.
 */
package com.dallevex.magics.commonui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DoubleButtonDialog extends Dialog {
    private Button btnPositive, btnNegative;
    private int dialogTitle, dialogMessage, positiveText, negativeText;
    private TextView title, message;
    private View.OnClickListener onPositiveClick;
    private View.OnClickListener onNegativeClick;

    public DoubleButtonDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public DoubleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DoubleButtonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_btn_dialog);
        // Taps outside do not close it, but back still does unless setCancelable(false) is called.
        setCanceledOnTouchOutside(false);
        initView();
        initDataAndEvent();
    }

    /**
     * Each text id goes through setText(int), so an id left at 0 makes TextView look up resource 0
     * and fail. A null listener leaves that button with no action, and neither button dismisses
     * the dialog unless its listener does.
     */
    private void initDataAndEvent() {
        title.setText(dialogTitle);
        message.setText(dialogMessage);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        btnPositive.setOnClickListener(onPositiveClick);
        btnNegative.setOnClickListener(onNegativeClick);
    }

    private void initView() {
        title = findViewById(R.id.dialog_title);
        message = findViewById(R.id.dialog_message);
        btnPositive = findViewById(R.id.dialog_btn_positive);
        btnNegative = findViewById(R.id.dialog_btn_negative);
    }

    public void setDialogTitle(int dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setDialogMessage(int dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public void setOnPositiveClick(int positiveText, View.OnClickListener onPositiveClick) {
        this.positiveText = positiveText;
        this.onPositiveClick = onPositiveClick;
    }

    public void setOnNegativeClick(int negativeText, View.OnClickListener onNegativeClick) {
        this.negativeText = negativeText;
        this.onNegativeClick = onNegativeClick;
    }
}
