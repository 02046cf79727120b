/*
 * Wraps a native sequence action by its handle, and each method forwards the inherited ptr to a
 * private native counterpart.
 */
package com.dallevex.beautykit;

/**
 * Sequence action, used to complete the composition of multiple actions in turn.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class HSequence extends HActionInterval {

    public HSequence(long pointer) {
        super(pointer);
    }

    // Both clone and reverse wrap the returned native handle in a plain HAction, so the copy loses
    // HSequence's typed methods.
    public HAction clone() {
        return new HAction(clone(ptr));
    }
    private native long clone(long ptr);

    public HAction reverse() {
        return new HAction(reverse(ptr));
    }
    private native long reverse(long ptr);

    public int getTag() {
        return getTag(ptr);
    }
    private native int getTag(long ptr);

    // A node's stopActionByTag and getActionByTag select actions by this tag, and its
    // stopActionsByFlags uses the flags.
    public void setTag(int tag) {
        setTag(ptr, tag);
    }
    private native void setTag(long ptr, int tag);

    public int getFlags() {
        return getFlags(ptr);
    }
    private native int getFlags(long ptr);

    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }
    private native void setFlags(long ptr, int flags);
}
