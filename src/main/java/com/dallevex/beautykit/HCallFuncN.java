/*
 * Holds a native instant action handle and passes the stored ptr to a private native method in
 * each override. The handles from clone and reverse go into new HAction objects, never HCallFuncN
 * instances, so type checks on those results see only HAction.
 */
package com.dallevex.beautykit;

public class HCallFuncN extends HActionInstant {

    public HCallFuncN(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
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

    private native long clone(long ptr);

    private native long reverse(long ptr);

    private native int getTag(long ptr);

    private native void setTag(long ptr, int tag);

    private native int getFlags(long ptr);

    private native void setFlags(long ptr, int flags);
}
