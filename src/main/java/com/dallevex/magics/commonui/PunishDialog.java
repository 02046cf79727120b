/*
 * Full-screen transparent dialog showing one string resource and a confirm button that closes it.
 * With no time given, the resource text is shown as is. Otherwise the time is formatted into the
 * resource, and the stretch between the markers 于 and 之 is drawn bold and black. Touches outside
 * the dialog do not close it.
 */
package com.dallevex.magics.commonui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PunishDialog extends Dialog {

    @BindView(R.id.tv) TextView mTv;
    /**
     * String resource id. When time is set, the string must take a format argument and contain
     * both marker characters.
     */
    private int textResourceID;
    private String time;

    public PunishDialog(@NonNull Context context, int textResourceID, String time) {
        super(context);
        this.textResourceID = textResourceID;
        this.time = time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_punish);
        initView();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.MyDialog;
        getWindow().setAttributes(params);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        ButterKnife.bind(this);
        if (TextUtils.isEmpty(time)) {
            mTv.setText(getContext().getResources().getString(textResourceID));
        } else {
            String text =
                getContext().getResources().getString(textResourceID, time);
            // Only the first occurrence of each marker counts.
            int start = text.indexOf("于");
            int end = text.indexOf("之");
            SpannableString spannableString = new SpannableString(text);
            // The span starts one character after 于 and ends before the character that precedes 之.
            // In "于12:00 之", with 于 at 0 and 之 at 7, the span covers indices 1 to 5, "12:00", and
            // leaves out the space at 6.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                start + 1, end - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start + 1, end - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTv.setText(spannableString);
        }
    }

    @OnClick(R.id.btn_confirm) void onConfirm() {
        dismiss();
    }
}
