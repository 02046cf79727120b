/*
 * Two independent volatile flags in one eager singleton, so a read on any thread sees the latest
 * value written; the class only stores and returns them.
 */
package com.duowan.live.virtual.fragment;

/**
 * Whether an avatar panel or the emotion panel is on screen.
 */
public class VirtualModelDialogController {

    private static final VirtualModelDialogController INSTANCE = new VirtualModelDialogController();

    /**
     * Volatile gives visibility of single writes only; a read followed by a set is not atomic.
     */
    private volatile boolean mShowing;
    private volatile boolean mEmotionShowing;

    public static VirtualModelDialogController getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void setShowing(boolean showing) {
        mShowing = showing;
    }

    public boolean isEmotionShowing() {
        return mEmotionShowing;
    }

    public void setEmotionShowing(boolean emotionShowing) {
        mEmotionShowing = emotionShowing;
    }
}
