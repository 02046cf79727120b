package com.duowan.live.virtual.pk;

/**
 * Whether a 3D avatar PK is running; while it is, models and backgrounds cannot be switched.
 */
public class Virtual3DPKStatusManager {

    private static class Inner {
        private static final Virtual3DPKStatusManager INSTANCE = new Virtual3DPKStatusManager();
    }

    private volatile boolean is3DPK;

    public static Virtual3DPKStatusManager getInstance() {
        return Inner.INSTANCE;
    }

    public boolean isIs3DPK() {
        return is3DPK;
    }

    public void clearStatus() {
        is3DPK = false;
    }
}
