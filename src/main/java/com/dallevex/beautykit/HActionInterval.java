package com.dallevex.beautykit;

/**
 * An interval action is an action that takes place within a certain period of time.
 * It has an start time, and a finish time. The finish time is the parameter
 * duration plus the start time.
 *
 * The reverse action can be obtained by using the reverse() method.
 *
 * @see HFiniteTimeAction
 */
public class HActionInterval extends HFiniteTimeAction {
    /**
     * Base for timed actions. Subclasses re-declare every native themselves because these private
     * natives are not visible to them.
     */
    public HActionInterval(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        // Each call builds a fresh wrapper, so compare results with getNativePtr(), never with ==.
        // The result is always typed HAction.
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
