/*
 * Immutable event carrying a single show or hide flag.
 */
package com.duowan.live.beauty.event;

public class BeautyFragmentVisibleEvent {
    public final boolean mShow;

    public BeautyFragmentVisibleEvent(boolean show) {
        mShow = show;
    }
}
