/*
 * Wraps a native skeleton cache whose entries are addressed by a skeleton-file and atlas-file
 * pair. It builds skeleton sprites from that pair and evicts entries either by the same pair or
 * all at once.
 */
package com.dallevex.beautykit;

public class HSpineSkeletonCache implements HBKObjectInterface {
    private native long createSkeletonSpriteFromFile(long ptr, String skeletonFile, String atlasFile);
    private native void removeCache(long ptr, String skeletonFile, String atlasFile);
    private native void removeAllCaches(long ptr);
    private native void destroy(long ptr);

    /**
     * Holds the handle given to the constructor, and every method passes it straight to native
     * code.
     */
    protected long ptr = 0L;

    public HSpineSkeletonCache(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void destroy() {
        destroy(ptr);
    }

    public HSkeletonSprite createSkeletonSpriteFromFile(String skeletonFile, String atlasFile) {
        // Always returns a new HSkeletonSprite wrapper, never null, whatever handle native code
        // gives back.
        return new HSkeletonSprite(createSkeletonSpriteFromFile(ptr, skeletonFile, atlasFile));
    }

    public void removeCache(String skeletonFile, String atlasFile) {
        removeCache(ptr, skeletonFile, atlasFile);
    }

    public void removeAllCaches() {
        removeAllCaches(ptr);
    }
}
