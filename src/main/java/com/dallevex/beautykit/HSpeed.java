/*
 * Binds a speed action in the same way as the spawn binding, but extends HAction directly rather
 * than HActionInterval. Tag, flags, cloning and reversal all go through the inherited ptr to
 * private native overloads.
 */
package com.dallevex.beautykit;

public class HSpeed extends HAction {
    private native long clone(long ptr);
    private native long reverse(long ptr);
    private native int getTag(long ptr);
    private native void setTag(long ptr, int tag);
    private native int getFlags(long ptr);
    private native void setFlags(long ptr, int flags);

    public HSpeed(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        // clone and reverse both wrap the returned handle in a plain HAction, so the result loses
        // the HSpeed type.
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
}
