/*
 * Java handle for a native instant action that flips the target node along X; all six overrides
 * forward the inherited ptr to this class's private natives.
 */
package com.dallevex.beautykit;

/**
 * FlipX 类可以用作将目标节点在 X 方向上进行反转
 */
public class HFlipX extends HActionInstant {

    public HFlipX(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    /**
     * The native code builds the reverse and returns its pointer inside a new HAction; no Java
     * code here decides what reversing a flip means.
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
