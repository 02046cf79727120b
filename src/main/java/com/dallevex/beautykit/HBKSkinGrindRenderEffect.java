/*
 * Wraps a native skin-grind effect node as an HNode: each public method forwards to a private
 * native method, passing the inherited handle this.ptr first. The effect's own state is an opacity
 * float and a render type that crosses to native code as an enum ordinal. The overridden node
 * methods pass tree operations (children, groups, order, activation, teardown) straight through.
 * Handles returned from native code are wrapped in new HNode objects on every call, so Java
 * wrappers are never shared.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSkinGrindRenderEffect extends HNode {
    /**
     * Adopts a handle that already exists; newObject is the method that asks native code for a new
     * object through nativeNew.
     */
    public HBKSkinGrindRenderEffect(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    /**
     * Native code sees only the ordinal, so declaration order is the contract:
     * HBKSkinGrindRenderType3 is sent as 2, and inserting or reordering constants changes what
     * native code receives.
     */
    public enum HBKSkinGrindRenderType {
        HBKSkinGrindRenderType1,
        HBKSkinGrindRenderType2,
        HBKSkinGrindRenderType3,
        HBKSkinGrindRenderType4,
        HBKSkinGrindRenderType5,
    }

    public void setOpacityValue(float value) {
        setOpacityValue(this.ptr, value);
    }

    public void setType(HBKSkinGrindRenderType value) {
        // A null value throws NullPointerException from ordinal() before the native call is
        // reached.
        setType(this.ptr, value.ordinal());
    }

    protected long newObject() {
        return nativeNew();
    }

    @NonNull
    public HBKSkinGrindRenderType getType() {
        // Maps the native int back by indexing values(): 0 gives HBKSkinGrindRenderType1 and 4
        // gives HBKSkinGrindRenderType5, while any int outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        return HBKSkinGrindRenderType.values()[getType(this.ptr)];
    }

    public float getOpacityValue() {
        return getOpacityValue(this.ptr);
    }

    private native long nativeNew();

    private static native int getEffectCode();

    /**
     * Static, so callers can read the effect code without creating an instance or holding a native
     * handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    private native void setOpacityValue(long ptr, float value);

    private native void setType(long ptr, int value);

    private native int getType(long ptr);

    private native float getOpacityValue(long ptr);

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
        // A null node is sent as handle 0 instead of failing in Java, which leaves the meaning of
        // adding handle 0 to native code.
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        return addChild(this.ptr, nativePtr);
    }

    @Override
    @NonNull
    public HNode addChildrenWithConfigPackage(@NonNull String jsonPath) {
        // Each call wraps the returned handle in a fresh HNode, so two calls that reach the same
        // native node give distinct Java objects; compare getNativePtr values rather than using
        // ==.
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
        // The returned handle is wrapped without a check, so a handle of 0 still produces a
        // non-null HNode.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(@Nullable HNode child, @NonNull String group) {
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
        // A null child is forwarded as handle 0 in the same way as in addChild.
        long nativePtr = (child == null ? 0 : child.getNativePtr());
        destroyChild(this.ptr, nativePtr);
    }

    @Nullable
    @Override
    public HNode deattachFromParent() {
        // The parent handle from native code is wrapped unconditionally, in the same way as
        // findNodeByPath.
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
