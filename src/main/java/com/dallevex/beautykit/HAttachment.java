package com.dallevex.beautykit;

/**
 * Skeleton attachment interface
 */
public class HAttachment implements HBKObjectInterface{
    protected long ptr = 0;

    /**
     * Holds the pointer only. Both getters fetch a string from native code on every call, and
     * nothing is cached.
     */
    public HAttachment(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Returns the native pointer of this class
     * @return The native pointer of this class
     */
    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    /**
     * Return the class name
     * @return The class name
     */
    public String getClassName() {
        return getClassName(ptr);
    }

    /**
     * Attachment name
     * @return The attachment name
     */
    public String getName() {
        return getName(ptr);
    }

    private native String getClassName(long ptr);
    private native String getName(long ptr);
}
