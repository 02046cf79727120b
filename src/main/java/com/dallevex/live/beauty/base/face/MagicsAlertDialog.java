/*
 * Shows a full-screen dialog that the back key and outside taps cannot close, with one text and
 * two buttons, and reports the user's choice through OnCallback. The text is stored by setContent
 * or the three-argument constructor and is copied into the view only in onCreate, so it must be
 * set before the dialog is first shown. Either button notifies the callback, if one is set, and
 * then dismisses the dialog.
 */
package com.dallevex.live.beauty.base.face;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.anchor.live.common.base.R;

public class MagicsAlertDialog extends Dialog {
    private TextView mTvTitle;
    private Button btnCancel, btnOk;
    private String content;
    /**
     * Package-private and may be null; both click handlers check it, so the dialog still closes
     * when no callback was given.
     */
    OnCallback onCallback;

    public interface OnCallback {
        void onCancel();
        void onOk();
    }

    public MagicsAlertDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the text and callback; no views exist yet, so nothing is bound until onCreate
     * runs.
     */
    public MagicsAlertDialog(Context context, String content, OnCallback onCallback) {
        super(context);
        setContent(content);
        this.onCallback = onCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must follow setContentView, because it looks up the text view and buttons in
        // this layout.
        setContentView(R.layout.hyzs_magics_beauty_alert);
        initView();

        //设置动画
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.windowAnimations = R.style.MyDialog;
        getWindow().setAttributes(attrs);
        Window dialogWindow = getWindow();
        // The window fills the screen and its background is made transparent, so the layout itself
        // draws any visible box or dimmed area.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //禁止取消
        this.setCancelable(false);
    }

    private void initView() {
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        btnCancel = (Button)findViewById(R.id.cancel);
        btnOk = (Button)findViewById(R.id.confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallback != null) {
                    onCallback.onCancel();
                }
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallback != null) {
                    onCallback.onOk();
                }
                dismiss();
            }
        });

        // A null or empty content leaves the text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            mTvTitle.setText(content);
        }
    }

    /**
     * Only updates the field; once onCreate has run, calling this no longer changes the shown
     * text.
     */
    public void setContent(String content){
        this.content = content;
    }
}
