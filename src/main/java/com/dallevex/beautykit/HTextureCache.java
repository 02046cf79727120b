/*
 * Wraps a native texture cache handle and forwards each public method to a private native method,
 * passing the stored handle first. Lookups by path or key come back as new HTexture2D wrappers
 * around the returned handle. For removal, HTexture2D objects are turned back into raw handles. A
 * texture's identity therefore lives in its native handle, not in the Java object.
 */
package com.dallevex.beautykit;

/**
 * 纹理缓存
 */
public class HTextureCache implements HBKObjectInterface {
    /**
     * Native cache handle set by the constructor; no method in this class reassigns it, so every
     * call targets the same native cache.
     */
    protected long ptr = 0;

    public HTextureCache(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * 根据图片文件来创建或加载在内存缓存中已经存在的纹理
     *
     * @param path 包含图片文件名的绝对路径
     * @return 创建出来的纹理
     */
    public HTexture2D addImage(String path) {
        return new HTexture2D(addImage(ptr, path));
    }

    /**
     * 根据${key}来查找纹理
     *
     * @param key 纹理对象在缓存中的钥匙，与addImage中的${path}一致
     * @return 纹理对象，如果没找到则返回一个空的纹理对象
     */
    public HTexture2D getTextureForKey(String key) {
        // A new wrapper is built on every call, even for the same key, so compare textures by
        // getNativePtr rather than with ==.
        return new HTexture2D(getTextureForKey(ptr, key));
    }

    /**
     * 重新加载指定键值对应的纹理
     *
     * @param key 纹理对象在缓存中的钥匙，用来寻找需要reload的具体纹理
     */
    public void reloadTexture(String key) {
        reloadTexture(ptr, key);
    }

    /**
     * 通过纹理引用来移除相应纹理
     *
     * @param texture 需要移除的纹理对象
     */
    public void removeTexture(HTexture2D texture) {
        // A null texture is sent to native code as handle 0 instead of throwing in Java.
        removeTexture(ptr, null == texture ? 0 : texture.getNativePtr());
    }

    /**
     * 根据键值移除相应纹理，仅在该纹理未被使用时移除
     *
     * @param key 需要移除的纹理对象的key
     */
    public void removeTextureForKeyIfUnused(String key) {
        removeTextureForKeyIfUnused(ptr, key);
    }

    /**
     * 根据键值来移除缓存的相应纹理
     *
     * @param key 需要移除的纹理对象的key
     */
    public void removeTextureForKey(String key) {
        removeTextureForKey(ptr, key);
    }

    /**
     * 移除纹理缓存中的所有纹理
     */
    public void removeAllTextures() {
        removeAllTextures(ptr);
    }

    /**
     * 移除所有未使用的纹理
     */
    public void removeUnusedTextures() {
        removeUnusedTextures(ptr);
    }


    private native long addImage(long cppHandle, String path);

    private native long getTextureForKey(long cppHandle, String key);

    private native void reloadTexture(long cppHandle, String key);

    private native void removeTexture(long cppHandle, long texture);

    private native void removeTextureForKey(long cppHandle, String key);

    private native void removeTextureForKeyIfUnused(long cppHandle, String key);

    private native void removeAllTextures(long cppHandle);

    private native void removeUnusedTextures(long cppHandle);
}
