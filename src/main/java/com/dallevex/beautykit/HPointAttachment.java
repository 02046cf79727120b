/*
 * Java wrapper for a native point attachment whose getClassName and getName forward ptr to private
 * natives instead of using the inherited versions.
 */
package com.dallevex.beautykit;

public class HPointAttachment extends HAttachment {

    public HPointAttachment(long nativePtr) {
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

    native private String getClassName(long nativeObj);

    native private String getName(long nativeObj);

}
