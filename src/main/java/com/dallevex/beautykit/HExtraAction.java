/*
 * Java handle for a native finite-time action with no behaviour of its own in Java; every override
 * forwards the inherited ptr to this class's private natives.
 */
package com.dallevex.beautykit;

/**
 * 仅仅作为额外存在的 Action
 */
public class HExtraAction extends HFiniteTimeAction {

    public HExtraAction(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    /**
     * Wraps whatever pointer the native call returns in a fresh HAction; the new object is typed
     * as the base class, not HExtraAction.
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
