/*
 * Exposes the same face-tracker controls as its parent, for a native tracker handle that the
 * constructor receives. Each public method overrides the parent's version and forwards ptr to a
 * private native method declared in this class. Under JNI, those calls therefore bind to native
 * functions named for this class rather than for HBKFaceTracker.
 */
package com.dallevex.beautykit;

public class HBKFace3DTracker extends HBKFaceTracker {
    /**
     * Only wraps an existing native handle; nothing in this class allocates one.
     */
    public HBKFace3DTracker(long nativePtr) {
        super(nativePtr);
    }

    public void setIsSupportMultiFaces(boolean isSupport) {
        setIsSupportMultiFaces(ptr, isSupport);
    }

    public void setSupportMaxFaceNum(int num) {
        setSupportMaxFaceNum(ptr, num);
    }

    public int getSupportMaxFaceNum() {
        return getSupportMaxFaceNum(ptr);
    }

    public boolean getIsSupportMultiFaces() {
        return getIsSupportMultiFaces(ptr);
    }

    public void switchActiveFaceIndex(int faceId) {
        switchActiveFaceIndex(ptr, faceId);
    }

    public int getActiveFaceIndex() {
        return getActiveFaceIndex(ptr);
    }

    public int getFaceTrackerType() {
        return getFaceTrackerType(ptr);
    }

    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    /**
     * A null target is sent to native code as handle 0, so no NullPointerException is raised here.
     */
    public void cloneTo(HBKComponent aTarget) {
        cloneTo(ptr, aTarget == null ? 0 : aTarget.getNativePtr());
    }

    private native void setIsSupportMultiFaces(long ptr, boolean isSupport);

    private native void setSupportMaxFaceNum(long ptr, int num);

    private native int getSupportMaxFaceNum(long ptr);

    private native boolean getIsSupportMultiFaces(long ptr);

    private native void switchActiveFaceIndex(long ptr, int faceId);

    private native int getActiveFaceIndex(long ptr);

    private native int getFaceTrackerType(long ptr);

    private native void setIsActive(long ptr, boolean isActive);

    private native boolean getIsActive(long ptr);

    private native void cloneTo(long ptr, long aTarget);
}
