/*
 * Owns a native OpenGL ES render engine whose handle is created when the object is constructed and
 * returned by getNativePointer. Its methods reset or release the engine, register external
 * textures, set the input texture and read the output texture or a texture by name.
 * putExternalTexture and fetchTextureByName check their string argument in Java and skip the
 * native call when it is unusable.
 */
package com.dallevex.beautykit;

public class HBKOpenglesRenderEngine implements IHBKRenderEngine {
    /**
     * The field initializer calls NativeInit during construction, so each instance creates its own
     * native engine and the handle is set before any method can run.
     */
    private long nativePtr = NativeInit();
    public void reset() {
        NativeReset(nativePtr);
    }

    public void release() {
        // The handle is kept after release, and this class does not block later calls.
        NativeRelease(nativePtr);
    }

    public void putExternalTexture(int slot, String resource_key,int width,int height,int name) {
        // A null or empty key returns early, so nothing is registered and no native call is made.
        if (null == resource_key || "".equals(resource_key)) {
            return;
        }
        NativePutExternalTexture(nativePtr, slot, resource_key,width,height,name);
    }

    public void setInputTextureName(int textureName){
        NativeSetInputTextureName(nativePtr,textureName);
    }

    public int getOutputTextureName(){
        return  NativeGetOutputTextureName(nativePtr);
    }

    public int fetchTextureByName(String name){
        // A null name returns 0 without a native call.
        if(null == name){
            return 0;
        }
        return NativeFetchTextureByName(nativePtr,name);
    }

    @Override
    public long getNativePointer() {
        return nativePtr;
    }

    private native long NativeInit();
    private native void NativeReset(long nativePtr);
    private native void NativeRelease(long nativePtr);
    private native void NativePutExternalTexture(long nativePtr, int slot, String resource_key, int width, int height, int name);
    private native void NativeSetInputTextureName(long nativePtr,int textureName);
    private native int  NativeGetOutputTextureName(long nativePtr);
    private native int  NativeFetchTextureByName(long nativePtr,String name);
}
