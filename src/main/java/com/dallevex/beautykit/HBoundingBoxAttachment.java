/*
 * Wraps a native attachment handle and returns getClassName and getName from native code through
 * the stored ptr.
 */
package com.dallevex.beautykit;

public class HBoundingBoxAttachment extends HVertexAttachment {

    public HBoundingBoxAttachment(long ptr) {
        super(ptr);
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
