/*
 * Handle for a top snackbar: show text given as an int or a String with a type, hide it, or show
 * living tips.
 */
package com.duowan.live.livevirtual.iinterface;

import android.app.Activity;

public interface IVirtualTopSnack {
    void show(Activity aty, int text, int type);

    /**
     * @param type {@link com.duowan.live.virtual.view.VirtualTopSnackbar#TYPE_TEXT}
     */
    void show(Activity aty, String textOrRes, int type);

    void hide();

    void showVirtualModelLivingTips(Activity activity);
}
