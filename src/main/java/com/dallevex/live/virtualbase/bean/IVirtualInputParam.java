package com.dallevex.live.virtualbase.bean;

/**
 * Start parameters of a virtual session; the type tells the 2D (1) and the 3D (2) avatar apart.
 */
public abstract class IVirtualInputParam {
    public static final int TYPE_2D = 1;
    public static final int TYPE_3D = 2;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean is2D() {
        return type == TYPE_2D;
    }

    public boolean is3D() {
        return type == TYPE_3D;
    }
}
