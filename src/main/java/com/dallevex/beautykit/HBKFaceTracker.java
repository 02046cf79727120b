/*
 * Exposes the controls of a native face tracker: multi-face support, the maximum face count, the
 * active face index, the tracker type, an active flag and copying to another component. Each
 * public method forwards the inherited handle ptr to a private native method of the same name, so
 * this object holds no tracker state in Java. The subclass HBKFace3DTracker overrides every one of
 * these methods to reach its own native methods.
 */
package com.dallevex.beautykit;

public class HBKFaceTracker extends HBKComponent {
    /**
     * Only wraps a handle that already exists; this class never allocates a native tracker.
     */
    public HBKFaceTracker(long nativePointer) {
        super(nativePointer);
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

    /**
     * The id is forwarded without checking it against getSupportMaxFaceNum or any other bound.
     */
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
     * A null target becomes handle 0; otherwise the target's native handle is passed.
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
