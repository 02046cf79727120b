/*
 * Wraps a native list data source as an HNode. Apart from the constructor and effectCode, each
 * public method passes the inherited handle ptr to a private native method of the same name. Child
 * nodes are passed as handles, with null sent as 0, and returned handles are wrapped in new HNode
 * objects. Only node-level operations are exposed: naming, order, activation, render group, effect
 * config and the child tree. No Java state is kept besides the handle.
 */
package com.dallevex.beautykit;

/**
 * 列表数据管理类
 */
public class HRecyclerViewDataSource extends HNode {


    /**
     * Wraps an existing native data source handle, which the superclass stores as ptr.
     */
    public HRecyclerViewDataSource(long ptr) {
        super(ptr);
    }

    /**
     * Overrides the HNode creation hook so that a new object gets its handle from this class's
     * nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance. It returns the code getEffectCode reports for data sources.
     */
    public static int effectCode() {
        return getEffectCode();
    }


    @Override
    public void destroy() {
        // This override leaves ptr unchanged, so later calls still pass the same handle.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        delayDestroy(ptr);
    }

    @Override
    public String getName() {
        return getName(ptr);
    }

    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    @Override
    public void reset() {
        reset(ptr);
    }

    @Override
    public void setOrder(int zOrder) {
        setOrder(ptr, zOrder);
    }

    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    @Override
    public void activate() {
        activate(ptr);
    }

    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    @Override
    public void setRenderGroup(int groupId) {
        setRenderGroup(ptr, groupId);
    }

    @Override
    public void loadEffectConfig(String configName) {
        loadEffectConfig(ptr, configName);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0, and the native boolean is returned unchanged.
        return addChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configName) {
        // The returned handle is wrapped in a new HNode with no check for 0.
        return new HNode(addChildrenWithConfigPackage(ptr, configName));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not checked in Java; each call wraps the returned handle in a new HNode.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // Only the child is turned into a handle; the group name is passed as a String.
        return appendChildToGroup(ptr, (child == null ? 0 : child.getNativePtr()), groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        destroyChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode wrapper around whatever handle native code gives back.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Takes no handle, because it makes the native data source rather than acting on one.
     */
    private native long nativeNew();

    private static native int getEffectCode();

    /**
     * These natives are bound by name and signature, so their order in the file, such as activate
     * coming first, has no effect.
     */
    private native void activate(long dataSource);

    private native void destroy(long dataSource);

    private native void delayDestroy(long dataSource);

    private native String getName(long dataSource);

    private native void setName(long dataSource, String name);

    private native void reset(long dataSource);

    private native void setOrder(long dataSource, int zOrder);

    private native int getOrder(long dataSource);

    private native void deactivate(long dataSource);

    private native boolean isActivated(long dataSource);

    private native void setRenderGroup(long dataSource, int groupId);

    private native void loadEffectConfig(long dataSource, String configName);

    private native boolean addChild(long dataSource, long child);

    private native long addChildrenWithConfigPackage(long dataSource, String configName);

    private native int getChildrenCount(long dataSource);

    private native long getChildByIndex(long dataSource, int index);

    private native boolean removeChild(long dataSource, long child);

    private native long findNodeByPath(long dataSource, String path);

    private native boolean appendChildToGroup(long dataSource, long child, String groupName);

    private native void clearChildrenInGroup(long dataSource, String groupName);

    private native void clearAllChildren(long dataSource);

    private native void destroyChild(long dataSource, long child);

    private native long deattachFromParent(long dataSource);

    private native void delayDeattachFromParent(long dataSource);
}
