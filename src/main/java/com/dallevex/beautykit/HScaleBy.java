/*
 * Wraps a native scale-by action. The tag and flag accessors and clone and reverse pass the
 * inherited ptr handle to this class's own private natives, which JNI binds by this class name.
 */
package com.dallevex.beautykit;

public class HScaleBy extends HScaleTo {
    public HScaleBy(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    @Override
    public int getTag() {
        return getTag(ptr);
    }

    @Override
    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    @Override
    public int getFlags() {
        return getFlags(ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }

    private native long clone(long ptr);

    private native long reverse(long ptr);

    private native int getTag(long ptr);

    private native void setTag(long ptr, int tag);

    private native int getFlags(long ptr);

    private native void setFlags(long ptr, int flags);
}
