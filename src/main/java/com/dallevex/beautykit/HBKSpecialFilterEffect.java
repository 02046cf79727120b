/*
 * Presents a native special-filter effect as an HNode whose calls are forwarded with the inherited
 * handle this.ptr. Filters are addressed by int index: setFilterStatus switches one on or off,
 * addUniform registers a named float-array uniform with a type code and an array flag, and
 * updateUniform sends new data for a uniform by filter index and name. The overridden node methods
 * relay tree operations to native code, mapping null arguments to handle 0 and wrapping returned
 * handles in new HNode objects.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSpecialFilterEffect extends HNode {
    /**
     * Wraps a handle that already exists; newObject is the method that requests a new native
     * object through nativeNew.
     */
    public HBKSpecialFilterEffect(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    protected long newObject() {
        return nativeNew();
    }

    private native long nativeNew();

    private static native int getEffectCode();

    public static int effectCode() {
        // Static, so the effect code is available without an instance.
        return getEffectCode();
    }

    public void setFilterStatus(int index, boolean enable) {
        // The filter index goes to native code unchecked, so an out-of-range index is handled or
        // rejected there.
        setFilterStatus(this.ptr, index, enable);
    }

    public void addUniform(int filterIndex, @NonNull String name, @NonNull float[] data, int type, boolean isArray) {
        // The float array is handed to native code along with an int type code and an isArray
        // flag, and this Java method does nothing to interpret either value.
        addUniform(this.ptr, filterIndex, name, data, type, isArray);
    }

    public void updateUniform(int filterIndex, @NonNull String name, @NonNull float[] data) {
        // Sends only the filter index, uniform name and data, without a type code or array flag,
        // so those are not restated on update.
        updateUniform(this.ptr, filterIndex, name, data);
    }

    private native void setFilterStatus(long ptr, int index, boolean enable);

    private native void addUniform(long ptr, int filterIndex, String name, float[] data, int type, boolean isArray);

    private native void updateUniform(long ptr, int filterIndex, String name, float[] data);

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
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        // A null node is passed as handle 0 and never raises an exception on the Java side.
        return addChild(this.ptr, nativePtr);
    }

    @Override
    @NonNull
    public HNode addChildrenWithConfigPackage(@NonNull String jsonPath) {
        // Returns a new HNode around whatever handle native code returns, so each call gives a
        // separate Java object.
        return new HNode(addChildrenWithConfigPackage(this.ptr, jsonPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(this.ptr);
    }

    @NonNull
    @Override
    public HNode getChildByIndex(int index) {
        // The index is forwarded unchecked, and the resulting handle is wrapped in a new HNode
        // every time.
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
        // No test for handle 0 is made, so the result is a non-null HNode object even when the
        // returned handle is 0.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(@Nullable HNode child, @NonNull String group) {
        // A null child reaches native code as handle 0, paired with the group name.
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
        // The returned parent handle is wrapped without a check for 0.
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
