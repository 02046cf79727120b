/*
 * Supplies the normal toast layout and puts the message text into its toast_content view;
 * getCustomView from the base class must create the view passed to fillView.
 */
package com.dallevex.magice.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import com.dallevex.magice.util.R;
import com.dallevex.magice.util.toastinfo.ToastInfo;
import com.dallevex.mtp.utils.DebugUtils;

public class NormalStrategy extends IShowToastStrategy.BaseStrategy<ToastInfo> {
    private static final String TAG = "NormalStrategy";

    @Override
    protected int getLayoutId() {
        return R.layout.toast_normal;
    }

    @Override
    public void fillView(View view, ToastInfo info) {
        // A null view or info is reported through crashIfDebug and leaves the view unchanged.
        if (view == null || info == null) {
            DebugUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info);
            return;
        }
        TextView content = view.findViewById(R.id.toast_content);
        content.setText(info.mMsg);
    }
}
