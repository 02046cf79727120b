/*
 * Wraps a native effect node that sets per-effect intensities, alongside the node-tree operations
 * it shares with the other HNode subclasses. Every instance method passes the inherited handle ptr
 * to a private native method of the same name, so the Java object keeps no state beyond that
 * handle. Methods that take an HNode send its native handle, or 0 for null. Methods that return a
 * node wrap the returned handle in a new HNode.
 */
package com.dallevex.beautykit;

public class HBKFaceBeautifyWrapEffect extends HNode {
    public HBKFaceBeautifyWrapEffect(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Supplies the handle produced by nativeNew for a freshly made native object of this effect
     * type.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Only ordinal() crosses to native code, so Sharpness is 0, DarkCircle 1 and NasolabialFolds
     * 2. Inserting or reordering constants changes which effect every existing call targets.
     */
    public enum HBKFaceBeautifyEffect {
        HBKFaceBeautifyEffectSharpness,
        HBKFaceBeautifyEffectDarkCircle,
        HBKFaceBeautifyEffectNasolabialFolds,
    }

    /**
     * Static, so it can be called without an instance or a native handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * A null effect throws NullPointerException at ordinal() before any native call is made.
     */
    public void setEffectIntensity(HBKFaceBeautifyEffect effect, float intensity) {
        setEffectIntensity(ptr, effect.ordinal(), intensity);
    }

    public float getEffectIntensity(HBKFaceBeautifyEffect effect) {
        return getEffectIntensity(ptr, effect.ordinal());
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
     * Passing null sends handle 0 rather than throwing; the boolean comes straight from native
     * code.
     */
    public boolean addChild(HNode aNode) {
        return addChild(ptr, aNode == null ? 0 : aNode.getNativePtr());
    }

    /**
     * Each call builds a new HNode wrapper, even for a node returned before. Wrappers for the same
     * native node are therefore distinct Java objects that == will not match.
     */
    public HNode addChildrenWithConfigPackage(String jsonStr) {
        return new HNode(addChildrenWithConfigPackage(ptr, jsonStr));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index goes to native code as given; this wrapper does not compare it with
     * getChildrenCount first.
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

    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Whatever handle native code returns, including 0, is wrapped as it is in a new HNode.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private static native int getEffectCode();

    private native void setEffectIntensity(long ptr, int effect, float intensity);

    private native float getEffectIntensity(long ptr, int effect);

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
