/*
 * Java handle for a native action with a finite duration, extended by HExtraAction; each override
 * passes the inherited ptr to a native declared in this class.
 */
package com.dallevex.beautykit;

/**
 * Base class actions that do have a finite time duration
 */
public class HFiniteTimeAction extends HAction {

    public HFiniteTimeAction(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    /**
     * The reversed action comes back as a new native pointer, wrapped in a new base HAction rather
     * than returned as this object.
     */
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
