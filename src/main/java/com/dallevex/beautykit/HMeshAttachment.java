/*
 * Exposes a native attachment's class name and name by passing the inherited handle to two private
 * natives; Java stores neither value.
 */
package com.dallevex.beautykit;

public class HMeshAttachment extends HVertexAttachment {

    public HMeshAttachment(long nativePtr)
    {
        super(nativePtr);
    }

    @Override
    public String getClassName()
    {
        return getClassName(this.ptr);
    }

    @Override
    public String getName()
    {
        return getName(this.ptr);
    }

    private native String getClassName(long ptrAttachment);
    private native String getName(long ptrAttachment);
}
