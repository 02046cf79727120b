/*
 * Wraps a native split-screen effect node as an HNode and forwards calls with the inherited handle
 * this.ptr. The screen is divided into viewports kept by native code and addressed by int index:
 * addViewport appends one given x, y, width, height and a scale type, updateViewport replaces
 * those values at an index, removeViewport drops one, and bindEffect attaches an effect node to a
 * viewport. Scale types cross to native code as enum ordinals. The node overrides relay tree
 * operations, mapping null arguments to handle 0, and findNodeByPath is the one lookup here that
 * turns handle 0 into null.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSplitScreenEffect extends HNode {
    /**
     * Stores an existing native handle; newObject, not this constructor, is the method that
     * obtains a new native object.
     */
    public HBKSplitScreenEffect(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    /**
     * Native code receives the ordinal, so HBKScaleTypePreserveAspectRatioAndFill is sent as 2;
     * reordering these constants changes the scale mode that native code applies.
     */
    public enum HBKScaleType {
        HBKScaleTypeStretch,
        HBKScaleTypePreserveAspectRatio,
        HBKScaleTypePreserveAspectRatioAndFill,
    }

    protected long newObject() {
        return nativeNew();
    }

    private native long nativeNew();
    
    private static native int getEffectCode();
    
    public static int effectCode() {
        // Static, so the code can be read with no instance or handle.
        return getEffectCode();
    }

    public int getViewportsCount() {
        // Returns the native viewport count, which gives the range of indices that removeViewport,
        // updateViewport and bindEffect can sensibly address.
        return getViewportsCount(this.ptr);
    }

    public void addViewport(int x, int y, int w, int h, HBKScaleType scaleType) {
        // A null scaleType throws NullPointerException from ordinal() before the native call, so
        // no viewport is added in that case.
        addViewport(this.ptr, x, y, w, h, scaleType.ordinal());
    }

    public void removeViewport(int index) {
        // The index is passed unchecked, and this Java method makes no range test against
        // getViewportsCount.
        removeViewport(this.ptr, index);
    }

    public void updateViewport(int index, int x, int y, int w, int h, HBKScaleType scaleType) {
        // Replaces position, size and scale type together, so the caller must resend every value
        // even to change only one; null scaleType fails in ordinal() first.
        updateViewport(this.ptr, index, x, y, w, h, scaleType.ordinal());
    }

    public void bindEffect(int index, @Nullable HNode effect) {
        // A null effect is sent as handle 0 for the given viewport index, leaving the meaning of
        // binding handle 0 to native code.
        long nativePtr = (effect == null ? 0 : effect.getNativePtr());
        bindEffect(this.ptr, index, nativePtr);
    }

    private native int getViewportsCount(long ptr);

    private native void addViewport(long ptr, int x, int y, int w, int h, int scaleType);
    
    private native void updateViewport(long ptr, int index, int x, int y, int w, int h, int scaleType);
    
    private native void removeViewport(long ptr, int index);

    private native void bindEffect(long ptr, int index, long effect);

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
        // Null becomes handle 0, so native code rather than Java decides how a missing node is
        // handled.
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        return addChild(this.ptr, nativePtr);
    }

    @Override
    @NonNull
    public HNode addChildrenWithConfigPackage(@NonNull String jsonPath) {
        // A new HNode is created around the returned handle on each call, so wrapper identity is
        // not preserved.
        return new HNode(addChildrenWithConfigPackage(this.ptr, jsonPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(this.ptr);
    }

    @NonNull
    @Override
    public HNode getChildByIndex(int index) {
        // Forwards the index without checking it against getChildrenCount and wraps the result
        // unchecked.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(@Nullable HNode node) {
        long nativePtr = (node == null ? 0 : node.getNativePtr());
        return removeChild(this.ptr, nativePtr);
    }

    /**
     * Returns null when native code finds no node for the path (handle 0).
     */
    @Nullable
    @Override
    public HNode findNodeByPath(@NonNull String path) {
        // The handle is read into a local first so it can be tested for 0 before any wrapper is
        // built.
        long nodePtr = findNodeByPath(this.ptr, path);
        return nodePtr == 0 ? null : new HNode(nodePtr);
    }

    @Override
    public boolean appendChildToGroup(@Nullable HNode child, @NonNull String group) {
        // A null child is sent as handle 0 together with the group name.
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
        // Unlike findNodeByPath, this wraps the returned parent handle without testing for 0, so
        // the result is never null.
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
