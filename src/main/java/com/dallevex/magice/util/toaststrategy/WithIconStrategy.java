/*
 * Supplies a toast layout with an icon and a message, filled from an IconToastInfo. The view comes
 * from the base class's getCustomView, and fillView sets the icon and the text on it.
 */
package com.dallevex.magice.util.toaststrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.magice.util.R;
import com.dallevex.magice.util.toastinfo.IconToastInfo;
import com.dallevex.mtp.utils.DebugUtils;

public class WithIconStrategy extends IShowToastStrategy.BaseStrategy<IconToastInfo> {
    private static final String TAG = "WithIconStrategy";

    @Override
    protected int getLayoutId() {
        return R.layout.toast_with_icon;
    }

    @Override
    public void fillView(View view, IconToastInfo info) {
        if (view == null || info == null) {
            DebugUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info);
            return;
        }
        ImageView icon = view.findViewById(R.id.toast_icon);
        TextView content = view.findViewById(R.id.toast_content);
        // A bitmap takes priority over a resource id, and -1 means no resource. With neither set,
        // the ImageView keeps whatever image the layout gives it.
        if (info.mIconBitmap != null) {
            icon.setImageBitmap(info.mIconBitmap);
        } else if (info.mIconResId != -1) {
            icon.setImageResource(info.mIconResId);
        }
        content.setText(info.mMsg);
    }
}
