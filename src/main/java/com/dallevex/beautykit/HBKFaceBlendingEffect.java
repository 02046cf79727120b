/*
 * Wraps a native blending effect node. Face image bytes, a mask path, corner positions, face
 * points and sharpness settings are pushed into the node through the inherited handle ptr. The
 * same node-tree operations as the other HNode subclasses are also provided. Every instance method
 * forwards its arguments unchanged to a private native method of the same name. Node arguments
 * become their native handle, or 0 for null, and returned node handles are wrapped in new HNode
 * objects.
 */
package com.dallevex.beautykit;

public class HBKFaceBlendingEffect extends HNode {
    public HBKFaceBlendingEffect(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Supplies the handle from nativeNew when a new native object of this effect type is needed.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it reads the effect code without any instance or handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The byte array, width, height and result flow to native code untouched. Nothing here checks
     * that bytes.length fits width and height, or what result holds.
     */
    public void setFacelImageData(byte[] bytes, int width, int height, int result) {
        setFacelImageData(ptr, bytes, width, height, result);
    }

    public void setFaceMaskPathes(String path) {
        setFaceMaskPathes(ptr, path);
    }

    /**
     * The corners object itself is passed rather than a handle, so native code receives the Java
     * reference and reads from it directly.
     */
    public void setFacePosition(HBKCorners corners) {
        setFacePosition(ptr, corners);
    }

    public void setBlendType(int blendType) {
        setBlendType(ptr, blendType);
    }

    /**
     * The points array is passed as is; its length and layout are not checked on the Java side.
     */
    public void setFacePoints(float[] points) {
        setFacePoints(ptr, points);
    }

    /**
     * No flag is kept in Java, so the size and strength setters below forward their values whether
     * or not this has been enabled.
     */
    public void enableAnimeSharpness(boolean enable) {
        enableAnimeSharpness(ptr, enable);
    }

    /**
     * Width and height are sent as a pair in one call; there is no separate setter for either.
     */
    public void setAnimeSharpnessSize(float width, float height) {
        setAnimeSharpnessSize(ptr, width, height);
    }

    /**
     * The factor is forwarded without clamping, so any float, including negative or NaN, reaches
     * native code.
     */
    public void setSharpnessStrengthColor(float factor) {
        setSharpnessStrengthColor(ptr, factor);
    }

    public void setSharpnessStrengthGradient(float factor) {
        setSharpnessStrengthGradient(ptr, factor);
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
     * A null child becomes handle 0; the success flag is whatever native code returns.
     */
    public boolean addChild(HNode aNode) {
        return addChild(ptr, aNode == null ? 0 : aNode.getNativePtr());
    }

    /**
     * Every returned handle is wrapped in a new HNode, so repeated lookups of one node yield
     * different Java objects.
     */
    public HNode addChildrenWithConfigPackage(String jsonStr) {
        return new HNode(addChildrenWithConfigPackage(ptr, jsonStr));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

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

    /**
     * Null is passed as handle 0 rather than being rejected here.
     */
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private static native int getEffectCode();

    private native void setFacelImageData(long ptr, byte[] bytes, int width, int height, int result);

    private native void setFaceMaskPathes(long ptr, String path);

    private native void setFacePosition(long ptr, HBKCorners corners);

    private native void setBlendType(long ptr, int blendType);

    private native void setFacePoints(long ptr, float[] points);

    private native void enableAnimeSharpness(long ptr, boolean enable);

    private native void setAnimeSharpnessSize(long ptr, float width, float height);

    private native void setSharpnessStrengthColor(long ptr, float factor);

    private native void setSharpnessStrengthGradient(long ptr, float factor);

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

    private native void destroyChild(long ptr, long node);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
