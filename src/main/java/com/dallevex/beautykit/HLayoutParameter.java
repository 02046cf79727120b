/*
 * Wraps a native layout parameter by its long handle, forwarding margin, layout-type and clone
 * calls to private natives.
 */
package com.dallevex.beautykit;

public class HLayoutParameter implements HBKObjectInterface {
    /** Collections of layout parameter type */
    public enum HLayoutParameterType
    {
        /** None layout parameter */
        HLAYOUTPARAMETERTYPE_NONE,

        /** Linear layout parameter */
        HLAYOUTPARAMETERTYPE_LINEAR,

        /** Relative layout parameter */
        HLAYOUTPARAMETERTYPE_RELATIVE
    };
    protected long ptr = 0;
    public HLayoutParameter(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setMargin(float left, float top, float right, float bottom) {
         setMargin(ptr, left, top, right, bottom);
    }

    public HVector4 getMargin() {
        return getMargin(ptr);
    }

    public HLayoutParameterType getLayoutType() {
        // The native int indexes values(), so the constants must keep the native order; anything
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return HLayoutParameterType.values()[getLayoutType(ptr)];
    }

    public HLayoutParameter clone() {
        return new HLayoutParameter(clone(ptr));
    }

    // jni native methods
    private native void setMargin(long ptr, float left, float top, float right, float bottom);

    private native HVector4 getMargin(long ptr);

    private native int getLayoutType(long ptr);

    private  native long clone(long ptr);

}
