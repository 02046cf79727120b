/*
 * Exposes a native action object to Java. Each public method forwards to a private native of the
 * same name, passing the inherited handle ptr. clone and reverse wrap the returned handle in a new
 * plain HAction.
 */
package com.dallevex.beautykit;

public class HJumpBy extends HActionInterval {

    public HJumpBy(long ptr) {
        super(ptr);
    }

    public HAction clone() {
        // The result is exactly an HAction, not an HJumpBy.
        return new HAction(clone(ptr));
    }

    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    public int getTag() {
        return getTag(ptr);
    }

    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    public int getFlags() {
        return getFlags(ptr);
    }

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
