/*
 * Wraps a native filter effect node, named by the handle ptr, so Java code can set its strength
 * and manage it in a node tree. Apart from the static effectCode and newObject, every method
 * forwards to a private native method of the same name and passes the handle first. Methods that
 * take or return nodes convert between HNode objects and raw long handles. A null child is sent as
 * handle 0, and each returned handle is wrapped in a new HNode.
 */
package com.dallevex.beautykit;

public class HBKOthersFilterEffect extends HNode {

    public HBKOthersFilterEffect(long ptr) {
        super(ptr);
    }

    /**
     * Creates a separate native effect through nativeNew and returns its handle; it does not reuse
     * this instance's ptr.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so the code comes from a static native call and no instance or handle is needed to
     * read it.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The strength goes to native code unchanged; no range is checked in Java.
     */
    public void setStrength(float strength) {
        setStrength(ptr, strength);
    }

    public float getStrength() {
        return getStrength(ptr);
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
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    @Override
    public void loadEffectConfig(String packagePath) {
        loadEffectConfig(ptr, packagePath);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0 rather than failing on getNativePtr, so native code
        // decides what a zero child handle means. removeChild, appendChildToGroup and destroyChild
        // use the same mapping.
        long childPtr = child == null ? 0 : child.getNativePtr();
        return addChild(ptr, childPtr);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String packagePath) {
        // Whatever handle native code returns is wrapped in a new HNode. Two calls therefore never
        // return the same Java object, even for the same path, so compare the results by handle
        // rather than by identity.
        long nodePrt = addChildrenWithConfigPackage(ptr, packagePath);
        return new HNode(nodePrt);
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The local named ptr hides the field, so this.ptr is needed to pass the parent's handle.
        // Without the qualifier, the name would refer to the local inside its own initializer, and
        // the code would not compile.
        long ptr = getChildByIndex(this.ptr, index);
        return new HNode(ptr);
    }

    @Override
    public boolean removeChild(HNode child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        return removeChild(ptr, childPtr);
    }

    @Override
    public HNode findNodeByPath(String path) {
        long nodePrt = findNodeByPath(ptr, path);
        return new HNode(nodePrt);
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        return appendChildToGroup(ptr, childPtr, group);
    }

    @Override
    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        destroyChild(ptr, childPtr);
    }

    @Override
    public HNode deattachFromParent() {
        // Like the other node-returning methods, this builds a new HNode around the handle that
        // native code returns.
        long nodePtr = deattachFromParent(ptr);
        return new HNode(nodePtr);
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The private natives take the handle as an explicit leading long. They overload the public
     * methods by that extra parameter, so raw handles stay out of the public API.
     */
    private native long nativeNew();

    private static native int getEffectCode();

    private native void setStrength(long ptr, float v);

    private native float getStrength(long ptr);

    private native void destroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, String name);

    private native void reset(long ptr);

    private native void setOrder(long ptr, int order);

    private native int getOrder(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void delayDestroy(long nativePtr);

    private native void loadEffectConfig(long nativePtr, String packagePath);

    private native boolean addChild(long nativePtr, long childPtr);

    private native long addChildrenWithConfigPackage(long nativePtr, String packagePath);

    private native int getChildrenCount(long nativePtr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long nativePtr, long childPtr);

    private native long findNodeByPath(long nativePtr, String path);

    private native boolean appendChildToGroup(long nativePtr, long childPtr, String group);

    private native void clearChildrenInGroup(long nativePtr, String group);

    private native void clearAllChildren(long nativePtr);

    private native void destroyChild(long ptr, long childPtr);

    private native long deattachFromParent(long nativePtr);

    private native void delayDeattachFromParent(long nativePtr);

}
