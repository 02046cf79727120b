/*
 * Creates an IVirtualTopSnack bound to an Activity, with placement and touch options.
 */
package com.duowan.live.livevirtual.iinterface;

import android.app.Activity;

public interface IVirtualTopSnackFactory {
    IVirtualTopSnack create(Activity aty, int ForceHide, boolean forbiddenTouchable, int gravity, int margin, String ItemName);
}
