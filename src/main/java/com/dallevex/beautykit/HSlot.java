/*
 * Holds a native handle given to the constructor, returns it from getNativePtr, and passes it to
 * the native setToSetupPose call.
 */
package com.dallevex.beautykit;

public class HSlot implements HBKObjectInterface {
    protected long ptr = 0;
    @Override
    public long getNativePtr() {
        return this.ptr;
    }
    public HSlot(long ptr)
    {
        this.ptr = ptr;
    }
    public void setToSetupPose() {
        this.setToSetupPose(this.ptr);
    }

    private native void setToSetupPose(long ptr);
}
