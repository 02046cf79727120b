/*
 * Wraps a native color-adjustment node in which one intensity is set and read per adjustment kind;
 * the kind is chosen by the nested enum and sent as its ordinal(). All state stays behind the
 * inherited ptr handle. The remaining methods forward HNode lifecycle and child-tree operations to
 * native code, turning a null HNode argument into 0L and wrapping each returned handle in a new
 * HNode.
 */
package com.dallevex.beautykit;

public class HBKColorFilterAdjustEffect extends HNode {

    /**
     * Wraps an existing native object; no new one is made here.
     */
    public HBKColorFilterAdjustEffect(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Gives HNode's newObject hook a new handle from nativeNew().
        return nativeNew();
    }

    /**
     * Static, so callers can read the code without an instance.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Both intensity methods send ordinal(), so this order is the index native code sees: Contrast
     * 0, Hue 1, Saturation 2, Temperature 3, Balance 4.
     */
    public enum HBKColorAdjustType {
        HBKColorAdjustTypeContrast,
        HBKColorAdjustTypeHue,
        HBKColorAdjustTypeSaturation,
        HBKColorAdjustTypeTemperature,
        HBKColorAdjustTypeBalance,
    }

    /**
     * 设置滤镜调整效果.
     *
     * @param type 调整种类
     * @param intensity 强度
     */
    public void setEffectIntensity(HBKColorAdjustType type, float intensity) {
        // For example, Saturation at 0.5f reaches native as (ptr, 2, 0.5f). Intensity has no range
        // check here, and a null type throws NullPointerException before the native call.
        setEffectIntensity(ptr, type.ordinal(), intensity);
    }

    /**
     * 获取滤镜调整效果. See also: `setEffectIntensity`
     *
     * @param type 调整种类
     * @return 强度
     */
    public float getEffectIntensity(HBKColorAdjustType type) {
        // Read from native on each call and keyed by the same ordinal, so a get sees a value only
        // for the constant it was set with.
        return getEffectIntensity(ptr, type.ordinal());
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
    public void setRenderGroup(int renderGroupId) {
        setRenderGroup(ptr, renderGroupId);
    }

    @Override
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null node maps to 0L rather than an exception; removeChild, appendChildToGroup and
        // destroyChild do the same.
        return addChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String config) {
        // Each result is a new HNode around the returned handle, so it is never null and repeated
        // calls never return the same object.
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int childIndex) {
        // childIndex goes to native without a bounds check against getChildrenCount().
        return new HNode(getChildByIndex(ptr, childIndex));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String nodePath) {
        return new HNode(findNodeByPath(ptr, nodePath));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String groupName) {
        return appendChildToGroup(ptr, node == null ? 0L : node.getNativePtr(), groupName);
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
        destroyChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The static getEffectCode and nativeNew take no handle; every other native takes ptr first.
     */
    private static native int getEffectCode();
    private native long nativeNew();
    private native void setEffectIntensity(long ptr, int type, float intensity);
    private native float getEffectIntensity(long ptr, int type);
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
    private native void setRenderGroup(long ptr, int renderGroupId);
    private native void loadEffectConfig(long ptr, String config);
    private native boolean addChild(long ptr, long nodePtr);
    private native long addChildrenWithConfigPackage(long ptr, String config);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int childIndex);
    private native boolean removeChild(long ptr, long nodePtr);
    private native long findNodeByPath(long ptr, String nodePath);
    private native boolean appendChildToGroup(long ptr, long nodePtr, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long nodePtr);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
