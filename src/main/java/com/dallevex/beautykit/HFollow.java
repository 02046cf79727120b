/*
 * Java handle for a native action that follows a node; it extends HAction directly, and each
 * override passes the inherited ptr to a private native declared here.
 */
package com.dallevex.beautykit;

/**
 * Follow is an action that "follows" a node.
 */
public class HFollow extends HAction {

    public HFollow(long nativePtr) {
        super(nativePtr);
    }

    /**
     * The no-argument clone() calls the private clone(long) overload, and the returned pointer is
     * wrapped in a new base HAction.
     */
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
