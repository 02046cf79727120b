/*
 * Wraps one native drum-beat effect node. Apart from the static effectCode, it only overrides the
 * HNode tree and lifecycle methods, each of which forwards the inherited ptr handle to a private
 * native method of the same name. Child arguments are turned into native pointers, with null sent
 * as 0L, and returned pointers are wrapped in fresh base HNode objects, so no state is kept in
 * Java.
 */
package com.dallevex.beautykit;

/**
 * DrumBeatEffect 音乐踩点功能
 */
public class HBKDrumBeatEffect extends HNode {
    /**
     * Wraps an existing native pointer; creation of new objects goes through newObject instead.
     */
    public HBKDrumBeatEffect(long ptr) {
        super(ptr);
    }

    /**
     * The HNode hook for a new native instance, delegated entirely to nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Reads this effect type's code from native code through a static call, so no object is
     * needed.
     */
    public static int effectCode() { return getEffectCode(); }

    @Override
    public void destroy() {
        // Destroys the native object immediately, while the ptr field keeps its old value;
        // delayDestroy is the deferred form.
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
    public void setRenderGroup(int groupId) {
        setRenderGroup(ptr, groupId);
    }

    @Override
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child reaches native code as 0L; the boolean result is native code's answer.
        return addChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackagePath) {
        long childPtr = addChildrenWithConfigPackage(ptr, configPackagePath);
        // Whatever the config package builds, the Java result is a new plain HNode around the
        // returned pointer.
        return new HNode(childPtr);
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        long childPtr = getChildByIndex(ptr, index);
        // The index is passed unchecked, and repeated calls create distinct Java wrappers for the
        // same native child.
        return new HNode(childPtr);
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        long child = findNodeByPath(ptr, path);
        return new HNode(child);
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        return appendChildToGroup(ptr, child == null ? 0L : child.getNativePtr(), groupName);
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
        destroyChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        long res = deattachFromParent(ptr);
        // Detaching returns a pointer that is wrapped as is, including a zero value.
        return new HNode(res);
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Private native counterparts of the public methods; all except nativeNew and getEffectCode
     * take the target object pointer as their first argument.
     */
    private native long nativeNew();

    private static native int getEffectCode();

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

    private native void setRenderGroup(long ptr, int groupId);

    private native void loadEffectConfig(long ptr, String path);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String configPackagePath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long node, String groupName);

    private native void clearChildrenInGroup(long ptr, String groupName);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
