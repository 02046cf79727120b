/*
 * Wraps a native clipping attachment handle and reports its class name and name by passing the
 * inherited ptr to two native methods.
 */
package com.dallevex.beautykit;

public class HClippingAttachment extends HVertexAttachment {
    public HClippingAttachment(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public String getClassName() {
        return getClassName(ptr);
    }

    @Override
    public String getName() {
        return getName(ptr);
    }

    private native String getClassName(long ptr);

    private native String getName(long ptr);
}
