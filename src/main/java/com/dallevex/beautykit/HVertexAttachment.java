/*
 * Wraps a native vertex attachment handle and answers getClassName and getName by passing the
 * inherited ptr to this class's own native methods.
 */
package com.dallevex.beautykit;

public class HVertexAttachment extends HAttachment {
    public HVertexAttachment(long nativePtr) {
        super(nativePtr);
    }

    /**
     * 附件种类
     *
     * @return 附件种类
     */
    @Override
    public String getClassName() {
        return getClassName(ptr);
    }

    /**
     * 附件类型名
     *
     * @return 附件类型名
     */
    @Override
    public String getName() {
        return getName(ptr);
    }

    private native String getClassName(long cppHandle);

    private native String getName(long cppHandle);

}
