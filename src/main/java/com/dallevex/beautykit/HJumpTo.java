/*
 * Subclasses HJumpBy but redeclares each of its six public methods with this class's own private
 * natives. Private methods are not inherited, and JNI binds natives by class name, so the library
 * needs separate functions for this class.
 */
package com.dallevex.beautykit;

public class HJumpTo extends HJumpBy {

    public HJumpTo(long ptr) {
        super(ptr);
    }

    public HAction clone() {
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
