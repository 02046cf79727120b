/*
 * Java handle for a native instant action that flips the target node along Y, shaped like HFlipX
 * but with its own private natives.
 */
package com.dallevex.beautykit;

/**
 * FlipY 类可以用作将目标节点在 Y 方向上进行反转
 */
public class HFlipY extends HActionInstant {

    public HFlipY(long nativePtr) {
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

    /**
     * Flags are passed straight through as an int; no bits are checked or masked here, so any
     * value reaches the native setter.
     */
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
