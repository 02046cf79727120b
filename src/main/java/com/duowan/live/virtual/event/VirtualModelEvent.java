package com.duowan.live.virtual.event;

/**
 * Events of the virtual model loading.
 */
public class VirtualModelEvent {

    /** Asks to dismiss the model loading notice. */
    public static class DismissLoadingNotice {
    }
}
