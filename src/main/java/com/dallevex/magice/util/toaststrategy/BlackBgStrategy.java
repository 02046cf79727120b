/*
 * Supplies the black-background toast layout and writes the message into it; the caller gets the
 * view from getCustomView in the base class and then passes it to fillView.
 */
package com.dallevex.magice.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import com.dallevex.magice.util.R;
import com.dallevex.magice.util.toastinfo.ToastInfo;
import com.dallevex.mtp.utils.DebugUtils;

/**
 * 黑色背景字体策略:黑色背景，带文字
 */
public class BlackBgStrategy extends IShowToastStrategy.BaseStrategy<ToastInfo> {
    private static final String TAG = "BlackBgStrategy";

    @Override
    protected int getLayoutId() {
        return R.layout.toast_black_bg;
    }

    @Override
    public void fillView(View view, ToastInfo info) {
        // A null view or info calls crashIfDebug with both values and then returns without
        // touching any view.
        if (view == null || info == null) {
            DebugUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info);
            return;
        }
        TextView content = view.findViewById(R.id.toast_content);
        content.setText(info.mMsg);
    }
}
