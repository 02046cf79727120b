/*
 * Java wrapper for a native interval action; each method forwards the inherited ptr handle to a
 * private native, and clone and reverse wrap the returned handle in a base HAction, so the
 * HProgressFromTo type is not kept on the result.
 */
package com.dallevex.beautykit;

public class HProgressFromTo extends HActionInterval {
    public HProgressFromTo(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        // The reversed action comes back as a new native handle; this action itself is left as the
        // native call leaves it.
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

    native private long clone(long nativeObj);

    native private int getFlags(long nativeObj);

    native private int getTag(long nativeObj);

    native private long reverse(long nativeObj);

    native private void setFlags(long nativeObj, int flags);

    native private void setTag(long nativeObj, int tag);

}
