/*
 * Exposes a native skin-whitening effect node to Java as an HNode. It forwards each call to a
 * matching private native method keyed by the inherited this.ptr handle. Its own settings are a
 * whiteness intensity float and a render type chosen between two enum constants, which is sent as
 * its ordinal. The node overrides delegate tree management to native code, converting null Java
 * arguments to handle 0 and wrapping returned handles in new HNode objects.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSkinWhiteWrapEffect extends HNode {
    /**
     * Takes ownership of no new native object; it only stores an existing handle, while newObject
     * obtains a new one through nativeNew.
     */
    public HBKSkinWhiteWrapEffect(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    /**
     * Ordinals are the values sent to native code: HBKSkinWhiteRenderTypeAlgorithm is 0 and
     * HBKSkinWhiteRenderTypeLookUp is 1, so the order of these constants must stay fixed.
     */
    public enum HBKSkinWhiteRenderType {
        HBKSkinWhiteRenderTypeAlgorithm,
        HBKSkinWhiteRenderTypeLookUp,
    }

    public void setType(HBKSkinWhiteRenderType value) {
        // Calling with null throws NullPointerException from ordinal() before the native setter
        // runs.
        setType(this.ptr, value.ordinal());
    }

    public void setWhitenessIntensity(float value) {
        setWhitenessIntensity(this.ptr, value);
    }

    protected long newObject() {
        return nativeNew();
    }

    @NonNull
    public HBKSkinWhiteRenderType getType() {
        // Indexes values() with the native int, so only 0 or 1 map back to a constant, and any
        // other value throws ArrayIndexOutOfBoundsException.
        return HBKSkinWhiteRenderType.values()[getType(this.ptr)];
    }

    public float getWhitenessIntensity() {
        return getWhitenessIntensity(this.ptr);
    }

    private native long nativeNew();

    private static native int getEffectCode();

    /**
     * Static lookup through getEffectCode; it needs no instance and no handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    private native void setType(long ptr, int value);

    private native void setWhitenessIntensity(long ptr, float value);

    private native int getType(long ptr);

    private native float getWhitenessIntensity(long ptr);

    //Node function
    @Override
    public void destroy() {
        destroy(this.ptr);
    }

    @Override
    public void delayDestroy() {
        delayDestroy(this.ptr);
    }

    @Override
    public String getName() {
        return getName(this.ptr);
    }

    @Override
    public void setName(@NonNull String name) {
        setName(this.ptr, name);
    }

    @Override
    public void reset() {
        reset(this.ptr);
    }

    @Override
    public void setOrder(int order) {
        setOrder(this.ptr, order);
    }

    @Override
    public int getOrder() {
        return getOrder(this.ptr);
    }

    @Override
    public void activate() {
        activate(this.ptr);
    }

    @Override
    public void deactivate() {
        deactivate(this.ptr);
    }

    @Override
    public boolean isActivated() {
        return isActivated(this.ptr);
    }

    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(this.ptr, group);
    }

    @Override
    public void loadEffectConfig(@NonNull String filePath) {
        loadEffectConfig(this.ptr, filePath);
    }

    @Override
    public boolean addChild(@Nullable HNode node) {
        // Null becomes handle 0 so the native method always receives a long, and the Java side
        // never throws for a missing node.
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        return addChild(this.ptr, nativePtr);
    }

    @Override
    @NonNull
    public HNode addChildrenWithConfigPackage(@NonNull String jsonPath) {
        // Every call builds a new HNode around the returned handle, so identity comparison of
        // wrappers does not tell whether two native nodes are the same.
        return new HNode(addChildrenWithConfigPackage(this.ptr, jsonPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(this.ptr);
    }

    @NonNull
    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(@Nullable HNode node) {
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        return removeChild(this.ptr, nativePtr);
    }

    @Nullable
    @Override
    public HNode findNodeByPath(@NonNull String path) {
        // The handle is wrapped as returned, with no test for 0, so this method yields an HNode
        // object even when the lookup handle is 0.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(@Nullable HNode child, @NonNull String group) {
        // A null child travels as handle 0 next to the group name.
        long nativePtr = (child == null ? 0 : child.getNativePtr());
        return appendChildToGroup(this.ptr, nativePtr, group);
    }

    @Override
    public void clearChildrenInGroup(@NonNull String group) {
        clearChildrenInGroup(this.ptr, group);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(this.ptr);
    }

    @Override
    public void destroyChild(@Nullable HNode child) {
        long nativePtr = (child == null ? 0 : child.getNativePtr());
        destroyChild(this.ptr, nativePtr);
    }

    @Nullable
    @Override
    public HNode deattachFromParent() {
        // The parent handle is wrapped unchecked, which gives a new HNode per call.
        return new HNode(deattachFromParent(this.ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(this.ptr);
    }

    private native void destroy(long ptr);

    private native void delayDestroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, String name);

    private native void reset(long ptr);

    private native void setOrder(long ptr, int order);

    private native int getOrder(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void loadEffectConfig(long ptr, String configPath);

    private native boolean addChild(long ptr, long node);

    private native long addChildrenWithConfigPackage(long ptr, String jsonPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long child, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

}
