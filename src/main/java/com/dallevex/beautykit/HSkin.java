/*
 * Holds one native skin handle and forwards each call to a native using it. Skin arguments are
 * unwrapped, with null sent as 0.
 */
package com.dallevex.beautykit;

public class HSkin implements HBKObjectInterface {
    protected long ptr = 0;
    public HSkin(long nativePtr) { ptr = nativePtr; }

    @Override
    public long getNativePtr() { return ptr; }

    /**
     * An instance method: the new native object is made through this skin's ptr, and the result is
     * wrapped unchecked.
     */
    public HSkin create(String name){
        return new HSkin(create(ptr,name));
    }

    public String getName(){
        return getName(ptr);
    }

    public void addSkin(HSkin skin){
        addSkin(ptr,skin==null?0:skin.getNativePtr());
    }

    public void copySkin(HSkin skin){
        copySkin(ptr,skin==null?0:skin.getNativePtr());
    }

    private native long create(long ptr, String name);
    private native String getName(long ptr);
    private native void addSkin(long ptr, long skin);
    private native void copySkin(long ptr, long skin);
}
