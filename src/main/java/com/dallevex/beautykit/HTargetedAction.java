/*
 * Wraps a native targeted action, forwarding clone, reverse, tag and flag calls with the handle
 * inherited from HActionInterval.
 */
package com.dallevex.beautykit;

public class HTargetedAction extends HActionInterval {

    public HTargetedAction(long _nativePtr){
        super(_nativePtr);
    }

    /**
     * clone and reverse both return a plain HAction around the new handle, so callers lose the
     * HTargetedAction type.
     */
    public HAction clone(){
        return new HAction(clone(ptr));
    }

    public HAction reverse(){
        return new HAction(reverse(ptr));
    }

    /**
     * The tag is an int of the kind HSpriteBatchNode.stopActionByTag takes.
     */
    public int getTag(){
        return getTag(ptr);
    }

    public void setTag(int tag){
        setTag(ptr, tag);
    }

    public int getFlags(){
        return getFlags(ptr);
    }

    public void setFlags(int flags){
        setFlags(ptr, flags);
    }

    private native long clone(long nativePtr);
    private native long reverse(long nativePtr);
    private native int getTag(long nativePtr);
    private native void setTag(long nativePtr, int tag);
    private native int getFlags(long nativePtr);
    private native void setFlags(long nativePtr, int flags);

}
