/*
 * Host services a sticker feature queries: live mode and living state, virtual-session checks,
 * theme use, and a text check that reports back through Callback.checkTextResult.
 */
package com.duowan.live;

import java.lang.ref.WeakReference;

public interface ISticker {
    int getLiveMode();

    boolean isLiving();

    boolean isLivingSuccess();

    boolean isVirtual2D(int sessiontype);

    boolean isVirtual3D(int sessiontype);

    boolean hasStartVirtual();

    boolean isUsingTheme();

    void checkResult(WeakReference<ISticker.Callback> callback, boolean isfromdialog, boolean isPrivate);

    void checkText(String text, ISticker.Callback callback);

    interface Callback {
        void checkTextResult(boolean checktext);
    }

    void abortVirtual();

}
