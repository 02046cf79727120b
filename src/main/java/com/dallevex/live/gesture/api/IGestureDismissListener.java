package com.dallevex.live.gesture.api;

/**
 * Told when the gesture magic panel closes.
 */
public interface IGestureDismissListener {

    void onDismiss();
}
