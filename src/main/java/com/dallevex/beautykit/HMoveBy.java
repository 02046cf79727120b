/*
 * Wraps a native action handle: clone and reverse each get a new handle from native code and wrap
 * it as a plain HAction, while the tag and flags are read and written directly on the native
 * action.
 */
package com.dallevex.beautykit;

public class HMoveBy extends HActionInterval {

    public HMoveBy(long nativePtr)
    {
        super(nativePtr);
    }

    @Override
    public HAction clone()
    {
        // The copy is wrapped as HAction, not HMoveBy, so casting it to HMoveBy throws
        // ClassCastException.
        return new com.dallevex.beautykit.HAction(clone(this.ptr));
    }

    @Override
    public HAction reverse()
    {
        return new com.dallevex.beautykit.HAction(reverse(this.ptr));
    }

    @Override
    public int getTag()
    {
        return getTag(this.ptr);
    }

    @Override
    public void setTag(int tag)
    {
        setTag(this.ptr, tag);
    }

    @Override
    public int getFlags()
    {
        return getFlags(this.ptr);
    }

    @Override
    public void setFlags(int flags)
    {
        setFlags(this.ptr, flags);
    }

    private native long clone(long ptrAction);
    private native long reverse(long ptrAction);
    private native int getTag(long ptrAction);
    private native void setTag(long ptrAction, int tag);
    private native int getFlags(long ptrAction);
    private native void setFlags(long ptrAction, int flags);
}
