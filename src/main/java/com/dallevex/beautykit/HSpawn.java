/*
 * Binds a spawn action that lives in native memory to Java. Each override passes the inherited ptr
 * handle to a same-named private native overload, so the Java object keeps no state of its own.
 */
package com.dallevex.beautykit;

public class HSpawn extends HActionInterval {
    private native long clone(long ptr);
    private native long reverse(long ptr);
    private native int getTag(long ptr);
    private native void setTag(long ptr, int tag);
    private native int getFlags(long ptr);
    private native void setFlags(long ptr, int flags);

    public HSpawn(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        // The copy comes back as a plain HAction, not as an HSpawn.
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
}
