/*
 * Java handle for a native sine ease-out action: each public method passes the inherited ptr to a
 * private native method of this class, then either returns the result or wraps a returned native
 * pointer in a new HAction.
 */
package com.dallevex.beautykit;

/**
 * Sine 缓动离开<br>
 * A sine ease out action.
 * @see HActionEase
 */
public class HEaseSineOut extends HActionEase {

    /**
     * The pointer is handed to the superclass and is not checked here, so a zero value reaches the
     * natives unchanged.
     */
    public HEaseSineOut(long nativePtr) {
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
