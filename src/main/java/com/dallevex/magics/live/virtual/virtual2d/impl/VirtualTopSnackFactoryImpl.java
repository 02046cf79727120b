/*
 * Builds a TopSnackBar from a layout, sets its text view when it can, shows it at once and returns
 * it wrapped as an IVirtualTopSnack.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.duowan.live.livevirtual.iinterface.IVirtualTopSnack;
import com.duowan.live.livevirtual.iinterface.IVirtualTopSnackFactory;
import com.dallevex.live.ui.TopSnackBar;

public class VirtualTopSnackFactoryImpl implements IVirtualTopSnackFactory {

    @Override
    public IVirtualTopSnack create(Activity activity, int duration, boolean clickDismiss, int layoutId,
                                   int tvId, String title) {
        // Any negative duration, such as -1, becomes DURATION_PERMANENT, while zero and positive
        // values pass through unchanged.
        if (duration < 0) {
            duration = TopSnackBar.DURATION_PERMANENT;
        }
        TopSnackBar topSnackBar = TopSnackBar.make(activity, duration, clickDismiss, layoutId);
        View tv = topSnackBar.getView(tvId);
        // The title is applied only when tvId resolves to a TextView and the title is non-empty;
        // otherwise the layout's own text stays.
        if (tv instanceof TextView && !TextUtils.isEmpty(title)) {
            ((TextView) tv).setText(title);
        }
        topSnackBar.showToast();
        return new VirtualTopSnackImpl(topSnackBar);
    }
}
