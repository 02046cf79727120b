/*
 * Wraps a native physics collider component: showCollider and hideCollider switch its display on
 * and off, and the overrides of setIsActive, getIsActive and cloneTo send the handle inherited
 * from HBKComponent to this class's own native methods, with a null clone target sent as 0.
 */
package com.dallevex.beautykit;

public class HBKPhysicsCollider extends HBKComponent {
    public HBKPhysicsCollider(long nativePtr) {
        super(nativePtr);
    }

    public void showCollider() {
        showCollider(ptr);
    }

    public void hideCollider() {
        hideCollider(ptr);
    }

    @Override
    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    @Override
    public boolean getIsActive()
    {
        return getIsActive(ptr);
    }

    @Override
    public void cloneTo(HBKComponent dstComponent) {
        cloneTo(ptr, (dstComponent == null)?0:dstComponent.getNativePtr());
    }


    private native void hideCollider(long ptr);
    private native void showCollider(long ptr);
    private native void setIsActive(long ptr, boolean isActive);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr, long dstComponentPtr);
}
