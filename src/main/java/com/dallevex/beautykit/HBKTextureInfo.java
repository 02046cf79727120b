/*
 * Wraps a native texture description, whose format and mipmap level are read from and written to
 * native on each call.
 */
package com.dallevex.beautykit;

public class HBKTextureInfo implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKTextureInfo(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    public enum HTextureType {
      HTYPE_TEXTURE_2D,
      HTYPE_TEXTURE_CUBE_MAP,
    };
    /**
     * The format is a raw int passed unchanged; Java neither checks it nor maps it to
     * HTextureType.
     */
    public void setFormat(int format){
        setFormat(ptr, format);
    }
    public int getFormat(){
        return getFormat(ptr);
    }

    public int getMipmapLevel() {return getMipmapLevel(ptr);}
    public void setMipmapLevel(int level) {setMipmapLevel(ptr, level);}

    private native void setFormat(long ptr, int type);
    private native int getFormat(long ptr);
    private native int getMipmapLevel(long ptr);
    private native void setMipmapLevel(long ptr, int level);
}
