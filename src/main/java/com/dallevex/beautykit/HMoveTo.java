/*
 * Repeats HMoveBy's forwarding with its own private natives, so each call binds to natives
 * declared for this class; clone and reverse again return plain HAction wrappers around new
 * handles.
 */
package com.dallevex.beautykit;

public class HMoveTo extends HMoveBy {
    public HMoveTo(long nativePtr)
    {
        super(nativePtr);
    }

    @Override
    public HAction clone()
    {
        return new com.dallevex.beautykit.HAction(clone(this.ptr));
    }

    @Override
    public HAction reverse()
    {
        // The reversed action is wrapped as HAction, so it cannot be cast to HMoveTo or HMoveBy,
        // whatever kind of action native code returns.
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
