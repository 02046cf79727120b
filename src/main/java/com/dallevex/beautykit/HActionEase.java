/*
 * Ease-action wrapper whose overrides route each call to natives declared in this class, because
 * HAction's private natives are not inherited; clone and reverse return plain HAction wrappers.
 */
package com.dallevex.beautykit;

public class HActionEase extends HActionInterval {
    public HActionEase(long nativePtr) {
        super(nativePtr);
    }

    /**
     * These private natives link under this class's name, separately from HAction's natives of the
     * same name.
     */
    private native long clone(long ptr);

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    private native long reverse(long ptr);

    @Override
    public HAction reverse() {
        return new HAction(reverse(this.ptr));
    }

    private native int getTag(long ptr);

    @Override
    public int getTag() {
        return getTag(this.ptr);
    }

    private native void setTag(long ptr, int tag);

    @Override
    public void setTag(int tag) {
        setTag(this.ptr, tag);
    }

    private native int getFlags(long ptr);

    @Override
    public int getFlags() {
        return getFlags(this.ptr);
    }

    private native void setFlags(long ptr, int flags);

    @Override
    public void setFlags(int flags) {
        setFlags(this.ptr, flags);
    }
}
