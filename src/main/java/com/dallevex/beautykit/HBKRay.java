/*
 * Wraps a native ray handle: the setters pass origin and direction components with that handle to
 * native methods, and intersects sends the ray's and the plane's handles together and returns an
 * HVector3 built by native code.
 */
package com.dallevex.beautykit;

/*该类代表了一条射线，可以用来做射线相交的测试。*/
public class HBKRay implements HBKObjectInterface {
    protected long ptr;

    public HBKRay(long ptr) {
        this.ptr = 0;

        this.ptr = ptr;
    }

    public long getNativePtr() {
        return ptr;
    }

    //计算ray与一个平面相交的点。
    public HVector3 intersects(HBKPlane plane) {
        // A null plane is sent as handle 0, and the HVector3 comes straight back from native code
        // without being wrapped here.
        return intersects(ptr, plane == null ? 0 : plane.getNativePtr());
    }

    //设置射线的起点。
    public void setOrigin(float x, float y, float z) {
        setOrigin(ptr, x, y, z);
    }

    //设置射线的方向。
    public void setDirection(float x, float y, float z) {
        setDirection(ptr, x, y, z);
    }

    private native HVector3 intersects(long ptrToken, long planePtrToken);

    private native void setDirection(long ptrToken, float x, float y, float z);

    private native void setOrigin(long ptrToken, float x, float y, float z);
}
