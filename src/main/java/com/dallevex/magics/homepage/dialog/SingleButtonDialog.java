/*
 * Shows a one-button dialog with a title, message and button text set by the caller. The setters
 * only store values; onCreate inflates the layout, looks up the views and copies the stored text
 * and click listener onto them. Because that copy happens once, in onCreate, setters called after
 * the dialog is first shown do not change what is displayed. Touching outside does not dismiss it.
 */
package com.dallevex.magics.homepage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.magics.homepage.R;

public class SingleButtonDialog extends Dialog {
    private String dialogTitle;
    private String dialogMessage;
    private String btnText;
    private TextView title;
    private TextView message;
    private Button btnSingle;
    private View.OnClickListener onBtnClick;

    public SingleButtonDialog(@NonNull Context context) {
        // Uses the MyDialog theme unless a theme is passed.
        super(context, R.style.MyDialog);
    }

    public SingleButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SingleButtonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_btn_dialog);
        setCanceledOnTouchOutside(false);

        // Views must be found before initDataAndEvent writes to them.
        initView();
        initDataAndEvent();
    }

    private void initDataAndEvent() {
        title.setText(dialogTitle);
        message.setText(dialogMessage);
        btnSingle.setText(btnText);
        // The dialog adds no click handling of its own, so dismissing is left to this listener.
        btnSingle.setOnClickListener(onBtnClick);
    }

    private void initView() {
        title = findViewById(R.id.dialog_title);
        message = findViewById(R.id.dialog_message);
        btnSingle = findViewById(R.id.dialog_btn_single);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    /**
     * Text and listener are set together so the button label always matches its action.
     */
    public void setOnBtnClick(String btnText, View.OnClickListener onBtnClick) {
        this.btnText = btnText;
        this.onBtnClick = onBtnClick;
    }
}
