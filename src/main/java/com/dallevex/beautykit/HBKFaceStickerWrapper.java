/*
 * Wraps a native sticker node whose transform is set from a JSON string, whose animation state is
 * read back as an enum, and which can report animation events to a callback. It also has the node
 * lifecycle and tree operations shared with the other HNode subclasses. Every instance method
 * forwards through the inherited handle ptr to a private native method of the same name. Node
 * arguments become their handle, or 0 for null, and returned handles are wrapped in new HNode
 * objects.
 */
package com.dallevex.beautykit;

public class HBKFaceStickerWrapper extends HNode {
    public HBKFaceStickerWrapper(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Supplies the handle from nativeNew for a new native object of this sticker type.
     */
    protected long newObject() {
        return nativeNew();
    }

    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The JSON text is passed to native code without any parsing or checking on the Java side.
     */
    public void setStickerTransform(String jsonStr) {
        setStickerTransform(ptr, jsonStr);
    }

    /**
     * The native int is used directly as an index into values(). For example, 0 yields the first
     * constant, while any value outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public HBKCommon.HBKSceneAnimationState getSceneAnimationState() {
        return HBKCommon.HBKSceneAnimationState.values()[getSceneAnimationState(ptr)];
    }

    /**
     * The callback object goes to native code as is, paired with aName; this class keeps no
     * reference to it.
     */
    public void setAnimationListener(String aName, HBKCallback1 aBlock) {
        setAnimationListener(ptr, aName, aBlock);
    }

    public void destroy() {
        destroy(ptr);
    }

    public void delayDestroy() {
        delayDestroy(ptr);
    }

    public String getName() {
        return getName(ptr);
    }

    public void setName(String name) {
        setName(ptr, name);
    }

    public void reset() {
        reset(ptr);
    }

    public void setOrder(int w) {
        setOrder(ptr, w);
    }

    public int getOrder() {
        return getOrder(ptr);
    }

    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        return isActivated(ptr);
    }

    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    public void loadEffectConfig(String jsonStr) {
        loadEffectConfig(ptr, jsonStr);
    }

    /**
     * A null child is sent as handle 0, and the success flag is returned unchanged from native
     * code.
     */
    public boolean addChild(HNode aNode) {
        return addChild(ptr, aNode == null ? 0 : aNode.getNativePtr());
    }

    public HNode addChildrenWithConfigPackage(String jsonStr) {
        return new HNode(addChildrenWithConfigPackage(ptr, jsonStr));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is forwarded unchecked, and a new HNode wrapper is built around whatever handle
     * comes back.
     */
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    public boolean removeChild(HNode aNode) {
        return removeChild(ptr, aNode == null ? 0 : aNode.getNativePtr());
    }

    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    public boolean appendChildToGroup(HNode node, String group) {
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
    }

    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    public void destroyChild(HNode aNode) {
        destroyChild(ptr, aNode == null ? 0 : aNode.getNativePtr());
    }

    /**
     * Whatever handle native code returns is wrapped, as it is, in a new HNode.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private static native int getEffectCode();

    private native void setStickerTransform(long ptr, String jsonStr);

    private native int getSceneAnimationState(long ptr);

    private native void setAnimationListener(long ptr, String aName, HBKCallback1 aBlock);

    private native long nativeNew();

    private native void destroy(long ptr);

    private native void delayDestroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, String name);

    private native void reset(long ptr);

    private native void setOrder(long ptr, int w);

    private native int getOrder(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void loadEffectConfig(long ptr, String jsonStr);

    private native boolean addChild(long ptr, long aNode);

    private native long addChildrenWithConfigPackage(long ptr, String jsonStr);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long aNode);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long node, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long aNode);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
