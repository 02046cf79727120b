/*
 * Binds an HNode to a native SVGA player object: newObject takes its handle from nativeNew, the
 * SVGA setters send transform values, a file path, a position index and a loop count with that
 * handle, and every HNode operation is overridden to use this class's own private native methods
 * on the inherited ptr. Child operations send HNode handles through getNativePtr, mapping null to
 * 0, and wrap the handles that come back in plain HNode objects. effectCode is static and works
 * without an instance.
 */
package com.dallevex.beautykit;

public class HBKSVGAPlayerWrapper extends HNode {

    public HBKSVGAPlayerWrapper(long ptr) {
        super(ptr);
    }

    /**
     * Answers HNode's creation hook with a handle from this class's nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * x and y go to native code as a pair in one call, with no clamping or checking in Java.
     */
    public void setScale(float x, float y) {
        setScale(ptr, x, y);
    }

    public void setOffset(float x, float y) {
        setOffset(ptr, x, y);
    }

    public void setRotate(float rotate) {
        setRotate(ptr, rotate);
    }

    /**
     * The path string is forwarded unchanged, and this code does not check whether the file
     * exists.
     */
    public void setSVGAPath(String path) {
        setSVGAPath(ptr, path);
    }

    /**
     * positionIndex is forwarded as a plain int with no range check in Java.
     */
    public void setPositionIndex(int positionIndex) {
        setPositionIndex(ptr, positionIndex);
    }

    /**
     * count is forwarded as given, so how zero or negative values behave is decided in native
     * code.
     */
    public void setLoopCount(int count) {
        setLoopCount(ptr, count);
    }

    /**
     * Forwards ptr to the native destroy, but ptr is left unchanged in Java, so later calls on
     * this wrapper still pass the same handle.
     */
    @Override
    public void destroy() {
        destroy(ptr);
    }

    /**
     * This is a separate native entry point from destroy; it takes the same handle and also leaves
     * ptr as it is.
     */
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

    @Override
    public boolean addChild(HNode node) {
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Returns a plain HNode around the new handle, not an HBKSVGAPlayerWrapper.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configPackage) {
        return new HNode(addChildrenWithConfigPackage(ptr, configPackage));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int childIndex) {
        return new HNode(getChildByIndex(ptr, childIndex));
    }

    /**
     * A null node becomes handle 0, and the boolean result comes from native code.
     */
    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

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

    @Override
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * The detached node's handle is wrapped in a fresh HNode, while this wrapper keeps its own
     * ptr.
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

    private native void setLoopCount(long ptrToken, int count);

    private native void setName(long ptrToken, String name);

    private native void setOffset(long ptrToken, float x, float y);

    private native void setOrder(long ptrToken, int order);

    private native void setPositionIndex(long ptrToken, int positionIndex);

    private native void setRenderGroup(long ptrToken, int group);

    private native void setRotate(long ptrToken, float rotate);

    private native void setSVGAPath(long ptrToken, String path);

    private native void setScale(long ptrToken, float x, float y);

}
