/*
 * Base for dialogs that sit at the bottom of the screen: a subclass supplies only a layout id.
 * onCreate inflates that layout, then runs initView for window setup and initDataAndEvent for the
 * subclass's own wiring, in that order. The one-argument constructor applies the BottomDialog
 * theme.
 */
package com.dallevex.magics.commonui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

public abstract class BottomDialog extends Dialog {


    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // This is only a starting value, because the base initView below turns outside-touch
        // cancelling back on. It stays off only for a subclass that overrides initView without
        // calling super.
        setCanceledOnTouchOutside(false);
        initView ();
        initDataAndEvent();
    }

    protected void initView() {
        getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        getWindow().getDecorView().setPadding(0, 0, 0, 0); // 设置padding为0，保证不会有边距存在

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        getWindow().setAttributes(lp);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    protected void initDataAndEvent() {
    }

}
