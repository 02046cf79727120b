/*
 * Java handle for a native instant action that hides its target; all six overrides pass the
 * inherited ptr to private natives declared here.
 */
package com.dallevex.beautykit;

/**
 * HHide 类<br>
 * 功能:隐藏目标节点对象，使目标节点对象不可见<br>
 * Hides the target.
 */
public class HHide extends HActionInstant {

    /**
     * The pointer is only forwarded to the superclass constructor, and this class adds no fields
     * of its own.
     */
    public HHide(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(this.ptr));
    }

    @Override
    public int getTag() {
        return getTag(this.ptr);
    }

    @Override
    public void setTag(int tag) {
        setTag(this.ptr, tag);
    }

    @Override
    public int getFlags() {
        return getFlags(this.ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(this.ptr, flags);
    }

    private native long reverse(long key);

    private native long clone(long key);

    private native int getTag(long key);

    private native void setTag(long key, int tag);

    private native int getFlags(long key);

    private native void setFlags(long key, int flags);
}
