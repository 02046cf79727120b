/*
 * Wraps a native plane handle: the constructor stores the handle, and each setter forwards it with
 * its arguments to a private native method, so the plane's normal and distance live only on the
 * native side.
 */
package com.dallevex.beautykit;

/*该类封装了一个无限平面。*/

public class HBKPlane implements HBKObjectInterface {
    protected long ptr;

    public HBKPlane(long ptr) {
        this.ptr = 0;

        this.ptr = ptr;
    }

    public long getNativePtr() {
        return ptr;
    }

    //设置平面的法线。
    public void setNormal(float x, float y, float z) {
        setNormal(ptr, x, y, z);
    }

    //设置平面到原点（0，0，0）的距离。
    public void setDistance(float unit) {
        setDistance(ptr, unit);
    }

    private native void setDistance(long ptrToken, float unit);

    private native void setNormal(long ptrToken, float x, float y, float z);
}
