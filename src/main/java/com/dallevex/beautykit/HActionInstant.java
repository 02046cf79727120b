/*
 * Wraps a native instant action through a long handle; each override hands the handle to a
 * matching private native method, and clone and reverse wrap the new native handle they get back.
 */
package com.dallevex.beautykit;

/**
 * Instant actions are immediate actions. They don't have a duration like
 * the HActionInterval actions.
 *
 * @see HActionInterval
 */
public class HActionInstant extends HFiniteTimeAction {
    public HActionInstant(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        // Wrapped as a base HAction, so callers lose the HActionInstant type on the copy and can
        // reach only HAction methods.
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
    public int  getFlags() {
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
    private native void setFlags(long ptr, int tag);
}
