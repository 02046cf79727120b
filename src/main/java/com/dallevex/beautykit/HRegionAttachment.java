/*
 * Wraps a native region attachment, answering getClassName and getName by passing the inherited
 * ptr to private natives on each call.
 */
package com.dallevex.beautykit;

// 普通挂载点节点
public class HRegionAttachment extends HAttachment {

    public HRegionAttachment(long ptr) {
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

    private native String getClassName(long attachment);

    private native String getName(long attachment);
}
