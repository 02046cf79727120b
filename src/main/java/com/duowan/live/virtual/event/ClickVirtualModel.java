package com.duowan.live.virtual.event;

/**
 * Sent when a virtual model is clicked: whether it is a 3D model and, for the user's own 3D
 * image, its id.
 */
public class ClickVirtualModel {
    public boolean is3D;
    public final String sId;

    public ClickVirtualModel(boolean is3D) {
        this(is3D, null);
    }

    public ClickVirtualModel(boolean is3D, String sId) {
        this.is3D = is3D;
        this.sId = sId;
    }
}
