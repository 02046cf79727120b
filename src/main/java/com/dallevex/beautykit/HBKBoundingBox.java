/*
 * Wraps a native 3D bounding box. It reads each minimum and maximum coordinate through a separate
 * native call and tests a ray against the box in native code.
 */
package com.dallevex.beautykit;

public class HBKBoundingBox implements HBKObjectInterface {

    protected long ptr;

    public HBKBoundingBox (long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    /**
     * Returns the native float result unchanged; a null ray is sent as handle 0.
     */
    public float intersects (HBKRay ray){
        return intersects(ptr, ray == null ? 0 : ray.getNativePtr());
    }

    /**
     * Each getter makes its own native call, so reading all six bounds costs six calls.
     */
    public float getMinX() {
        return getMinX(ptr);
    }

    public float getMinY() {
        return getMinY(ptr);
    }

    public float getMinZ() {
        return getMinZ(ptr);
    }

    public float getMaxX() {
        return getMaxX(ptr);
    }

    public float getMaxY() {
        return getMaxY(ptr);
    }

    public float getMaxZ() {
        return getMaxZ(ptr);
    }

    private native float intersects(long ptr, long ray);
    private native float getMinX (long ptr);
    private native float getMinY (long ptr);
    private native float getMinZ (long ptr);
    private native float getMaxX (long ptr);
    private native float getMaxY (long ptr);
    private native float getMaxZ (long ptr);
}
