/*
 * Shows a full-screen confirmation dialog that cannot be cancelled, with a title text and a
 * two-button callback supplied at construction. The text is stored first and only put into the
 * view when onCreate inflates the layout. Each button reports to the optional callback and then
 * dismisses the dialog.
 */
package com.duowan.live.beauty.face;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.live.beauty.R;

public class MagicsAlertDialog extends Dialog {
    private Button btnCancel;
    private Button btnOk;
    private TextView mTvTitle;
    /**
     * May be null, as with the one-argument constructor; the click handlers then only dismiss.
     */
    OnCallback onCallback;
    private String content;

    public MagicsAlertDialog(Context context) {
        super(context);
    }

    public MagicsAlertDialog(Context context, String content, OnCallback onCallback) {
        super(context);
        setContent(content);
        this.onCallback = onCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // find nothing.
        setContentView(R.layout.magics_beauty_alert);
        initView();
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.windowAnimations = R.style.MyDialog;
        getWindow().setAttributes(attributes);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        btnCancel = (Button) findViewById(R.id.cancel);
        btnOk = (Button) findViewById(R.id.confirm);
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
        // Null or empty content leaves the title that the layout defines. This runs once during
        // onCreate, so a later setContent does not update the text already shown.
        if (!TextUtils.isEmpty(content)) {
            mTvTitle.setText(content);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface OnCallback {
        void onOk();

        void onCancel();
    }
}
