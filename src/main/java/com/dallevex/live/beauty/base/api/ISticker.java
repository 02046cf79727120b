package com.dallevex.live.beauty.base.api;

/**
 * What the sticker tools ask the app about the live state (LiveBeautySdkParams.setiSticker).
 */
public interface ISticker {
    int getLiveMode();

    boolean isLiving();

    boolean isLivingSuccess();

    boolean hasStartVirtual();

    boolean isUsingTheme();

    void checkText(String text, ISticker.Callback callback);

    void abortVirtual();

    interface Callback {
        void checkTextResult(boolean checktext);
    }
}
