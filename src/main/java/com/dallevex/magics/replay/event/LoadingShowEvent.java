/*
 * Event payload holding one boolean: true to show loading, false to hide.
 */
package com.dallevex.magics.replay.event;

/**
 * loading 展示或隐藏
 */
public class LoadingShowEvent {

    public boolean mShow;

    public LoadingShowEvent(boolean show) {
        mShow = show;
    }


}
