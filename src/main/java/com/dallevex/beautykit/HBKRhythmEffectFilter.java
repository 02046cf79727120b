/*
 * Binds an HNode to a native rhythm effect object: newObject takes its handle from nativeNew, and
 * every HNode operation is overridden to pass the inherited ptr to this class's own private native
 * methods. Child operations send HNode handles across through getNativePtr, mapping null to 0, and
 * wrap the handles that come back in plain HNode objects, not in this subclass. effectCode is
 * static and takes no handle, so it can be read before any filter exists.
 */
package com.dallevex.beautykit;

public class HBKRhythmEffectFilter extends HNode {

    public HBKRhythmEffectFilter(long ptr) {
        super(ptr);
    }

    /**
     * Answers HNode's creation hook with a handle from this class's nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Calls a static native method with no handle argument, so neither an instance nor ptr is
     * involved.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    @Override
    public void destroy() {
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
    public void setOrder(int order) {
        setOrder(ptr, order);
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
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    @Override
    public void loadEffectConfig(String configFile) {
        loadEffectConfig(ptr, configFile);
    }

    /**
     * A null child is sent as handle 0, and the boolean result comes straight from native code.
     */
    @Override
    public boolean addChild(HNode node) {
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * The returned handle is wrapped in a new plain HNode, so methods specific to any subclass are
     * not available on the result.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configPackage) {
        return new HNode(addChildrenWithConfigPackage(ptr, configPackage));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * Each call wraps the handle for childIndex in a fresh HNode; the index is not range-checked
     * in Java.
     */
    @Override
    public HNode getChildByIndex(int childIndex) {
        return new HNode(getChildByIndex(ptr, childIndex));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * Passes the child's handle (0 for null) together with the group name, so group membership is
     * kept on the native side.
     */
    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), group);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * Like removeChild, destroyChild maps a null node to handle 0 before the native call.
     */
    @Override
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * The handle from native code is wrapped in a new HNode, while this object keeps its own ptr
     * unchanged.
     */
    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private native void activate(long ptrToken);

    private native boolean addChild(long ptrToken, long hnodePtrToken);

    private native long addChildrenWithConfigPackage(long ptrToken, String configPackage);

    private native boolean appendChildToGroup(long ptrToken, long hnodePtrToken, String groupName);

    private native void clearAllChildren(long ptrToken);

    private native void clearChildrenInGroup(long ptrToken, String groupName);

    private native void deactivate(long ptrToken);

    private native long deattachFromParent(long ptrToken);

    private native void delayDeattachFromParent(long ptrToken);

    private native void delayDestroy(long ptrToken);

    private native void destroy(long ptrToken);

    private native void destroyChild(long ptrToken, long hnodePtrToken);

    private native long findNodeByPath(long ptrToken, String path);

    private native long getChildByIndex(long ptrToken, int childIndex);

    private native int getChildrenCount(long ptrToken);

    private static native int getEffectCode();

    private native String getName(long ptrToken);

    private native int getOrder(long ptrToken);

    private native boolean isActivated(long ptrToken);

    private native void loadEffectConfig(long ptrToken, String configFile);

    private native long nativeNew();

    private native boolean removeChild(long ptrToken, long hnodePtrToken);

    private native void reset(long ptrToken);

    private native void setName(long ptrToken, String name);

    private native void setOrder(long ptrToken, int order);

    private native void setRenderGroup(long ptrToken, int group);

}
