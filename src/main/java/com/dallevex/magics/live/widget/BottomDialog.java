/*
 * Base for dialogs that sit along the bottom of the screen at full width. onCreate fixes the order
 * that subclasses rely on: inflate getLayoutId, call initView, then call the initDataAndEvent
 * hook. Views found in initView are therefore ready when data is bound.
 */
package com.dallevex.magics.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.R;

public abstract class BottomDialog extends Dialog {

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView runs next and sets this back to true. Outside taps stay disabled only when a
        // subclass override of initView skips super.initView.
        setCanceledOnTouchOutside(false);
        initView();
        initDataAndEvent();
    }

    protected void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    protected abstract int getLayoutId();

    /**
     * Empty hook where subclasses bind data and listeners once the views exist.
     */
    protected void initDataAndEvent() {

    }

}
