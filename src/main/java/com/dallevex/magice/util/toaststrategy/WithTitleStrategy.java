/*
 * Supplies a toast layout with a title and a message, and copies both strings from a
 * TitleToastInfo into the view made by the base class's getCustomView.
 */
package com.dallevex.magice.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import com.dallevex.magice.util.R;
import com.dallevex.magice.util.toastinfo.TitleToastInfo;
import com.dallevex.mtp.utils.DebugUtils;

public class WithTitleStrategy extends IShowToastStrategy.BaseStrategy<TitleToastInfo> {
    private static final String TAG = "WithTitleStrategy";

    @Override
    protected int getLayoutId() {
        return R.layout.toast_with_title;
    }

    @Override
    public void fillView(View view, TitleToastInfo info) {
        // A null view or info goes to crashIfDebug, and then neither text is set.
        if (view == null || info == null) {
            DebugUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info);
            return;
        }
        TextView title = view.findViewById(R.id.toast_title);
        TextView content = view.findViewById(R.id.toast_content);
        title.setText(info.mTitle);
        content.setText(info.mMsg);
    }
}
