package com.duowan.live.virtual.event;

/**
 * Asks the open virtual panel to dismiss itself.
 */
public class VirtualDialogEvent {
    private final boolean dismiss;

    public VirtualDialogEvent(boolean dismiss) {
        this.dismiss = dismiss;
    }

    public boolean isDismiss() {
        return dismiss;
    }
}
