/*
 * One flag shared by the whole process for whether the dress panel is showing; volatile, so a
 * write on one thread is seen by reads on others without locking.
 */
package com.duowan.live.virtual.dress.state;

/**
 * Whether the dress panel is open.
 */
public class VirtualDressUiController {

    private static final VirtualDressUiController INSTANCE = new VirtualDressUiController();

    private volatile boolean mShowDressLayout;

    public static VirtualDressUiController getInstance() {
        return INSTANCE;
    }

    public boolean isShowDressLayout() {
        return mShowDressLayout;
    }

    public void setShowDressLayout(boolean show) {
        mShowDressLayout = show;
    }
}
