/*
 * Wraps a native body-warp effect node whose only adjustable setting is a thinning intensity. Each
 * HNode operation is overridden to call this class's own native method with ptr, and newObject
 * supplies a handle from nativeNew. Node results, such as a child or a detached node, come back as
 * handles and are wrapped in plain HNode objects.
 */
package com.dallevex.beautykit;

public class HBKBodyWarpEffect extends HNode {

    /**
     * Adopts an existing native handle without allocating one.
     */
    public HBKBodyWarpEffect (long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject () {
        return nativeNew();
    }

    /**
     * Static, so the code can be read before any effect exists.
     */
    public static int effectCode () {
        return getEffectCode();
    }

    /**
     * 设置强度参数。
     * @param type 效果种类，见HBKBodyWarpType。
     * @param intensity 效果强度参数。
     */
    public void setEffectIntensity (HBKBodyWarpType type, float intensity) {
        // The enum's ordinal is the integer that native code receives, so reordering or inserting
        // HBKBodyWarpType constants changes which effect is set. A null type throws
        // NullPointerException.
        setEffectIntensity(ptr, type.ordinal(), intensity);
    }

    /**
     * 读取强度属性值。
     * @param type 效果种类，见HBKBodyWarpType
     * @return 所读取的属性值。
     */
    public float getEffectIntensity (HBKBodyWarpType type) {
        return getEffectIntensity(ptr, type.ordinal());
    }

    /**
     * Has one constant, so 0 is the only ordinal that reaches native code.
     */
    public enum HBKBodyWarpType {
        HBKBodyWarpTypeThinBody  //瘦身
    }

    //override
    @Override
    public void destroy () {
        // Neither destroy nor delayDestroy clears ptr, so the wrapper still holds the handle
        // afterwards.
        destroy(ptr);
    }
    @Override
    public void delayDestroy () {
        delayDestroy(ptr);
    }

    @Override
    public String getName () {
        return getName(ptr);
    }
    @Override
    public void setName (String name) {
        setName(ptr, name);
    }
    @Override
    public void reset (){
        reset(ptr);
    }
    @Override
    public void setOrder (int order) {
        setOrder(ptr, order);
    }
    @Override
    public int getOrder() {
        return getOrder(ptr);
    }
    @Override
    public void activate () {
        activate(ptr);
    }
    @Override
    public void deactivate () {
        deactivate(ptr);
    }
    @Override
    public boolean isActivated () {
        return isActivated(ptr);
    }
    @Override
    public void setRenderGroup(int nRenderGroup) {
        setRenderGroup(ptr, nRenderGroup);
    }
    @Override
    public void loadEffectConfig(String strPerfabFilePath) {
        // The config path is passed to native code as given, with no file check on the Java side.
        loadEffectConfig(ptr, strPerfabFilePath);
    }
    @Override
    public boolean addChild(HNode node) {
        // A null child is sent as handle 0, here and in removeChild, appendChildToGroup and
        // destroyChild.
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }
    @Override
    public HNode addChildrenWithConfigPackage(String strPerfabPackageFilePath) {
        // Wraps the returned handle in a base HNode rather than an HBKBodyWarpEffect, so
        // effect-specific methods can't be reached through it. getChildByIndex, findNodeByPath and
        // deattachFromParent wrap their results the same way.
        return new HNode(addChildrenWithConfigPackage(ptr, strPerfabPackageFilePath));
    }
    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }
    @Override
    public HNode getChildByIndex(int nIndex) {
        // Each call builds a new HNode, so compare nodes by getNativePtr rather than by reference.
        return new HNode(getChildByIndex(ptr, nIndex));
    }
    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr,node == null ? 0 : node.getNativePtr());
    }
    @Override
    public HNode findNodeByPath(String strNodePath) {
        return new HNode(findNodeByPath(ptr, strNodePath));
    }
    @Override
    public boolean appendChildToGroup(HNode child, String strGroupName) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), strGroupName);
    }
    @Override
    public void clearChildrenInGroup(String strGroupName) {
        clearChildrenInGroup(ptr, strGroupName);
    }
    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);

    }
    @Override
    public void destroyChild(HNode pChild) {
        destroyChild(ptr, pChild == null ? 0 : pChild.getNativePtr());
    }
    @Override
    public HNode deattachFromParent() {
        // The detached node comes back as a new HNode around the handle that native code returns.
        return new HNode(deattachFromParent(ptr));
    }
    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native counterparts take the node handle first, except nativeNew and the static
     * getEffectCode, which need none.
     */
    private native long nativeNew();
    private static native int getEffectCode();
    private native void setEffectIntensity(long ptr, int nEffectType,float fIntensity);
    private native float getEffectIntensity(long ptr, int nEffectType);
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr, String name) ;
    private native void reset(long ptr);
    private native int getOrder(long ptr);
    private native void setOrder(long ptr, int nOrder);
    private native void activate(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int nRenderGroup);
    private native void loadEffectConfig(long ptr, String strPerfabFilePath) ;
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String strPerfabPackageFilePath) ;
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int nIndex);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String strNodePath);
    private native boolean appendChildToGroup(long ptr, long child, String strGroupName);
    private native void clearChildrenInGroup(long ptr, String strGroupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long pChild);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
