/*
 * Adapts a native sphere collider component to Java through the inherited handle this.ptr. Radius
 * and center are set and read through native calls: the center is set as three separate floats,
 * while getCenter receives an HVector3 built by native code. The collider and component overrides
 * forward to native code unchanged, and cloneTo passes the target component as a handle, with null
 * sent as 0.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSphereCollider extends HBKPhysicsCollider {
    public HBKSphereCollider(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    public void setRadius(float value) {
        setRadius(this.ptr, value);
    }

    public float getRadius() {
        return getRadius(this.ptr);
    }

    public void setCenter(float x, float y, float z) {
        // The center is sent as three floats rather than as an HVector3, unlike getCenter, which
        // returns one.
        setCenter(this.ptr, x, y, z);
    }

    @NonNull
    public HVector3 getCenter() {
        return getCenter(this.ptr);
    }

    @Override
    public void showCollider() {
        showCollider(this.ptr);
    }

    @Override
    public void hideCollider() {
        hideCollider(this.ptr);
    }

    @Override
    public void setIsActive(boolean value) {
        setIsActive(this.ptr, value);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(this.ptr);
    }

    @Override
    public void cloneTo(@Nullable HBKComponent component) {
        long nativePtr = (component == null ? 0 : component.getNativePtr());
        cloneTo(this.ptr, nativePtr);
    }

    private native void cloneTo(long ptr, long struct_hbkcomponent);

    /**
     * Collider 虚方法实现
     */
    private native void showCollider(long ptr);

    private native void hideCollider(long ptr);

    /**
     * Component 虚方法实现
     */
    private native void setIsActive(long ptr, boolean value);

    private native boolean getIsActive(long ptr);

    private native void setRadius(long ptr, float value);

    private native float getRadius(long ptr);

    private native void setCenter(long ptr, float centerX, float centerY, float centerZ);

    private native HVector3 getCenter(long ptr);

}
