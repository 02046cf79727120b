/*
 * Holds a native green-screen effect by the handle in the inherited ptr field. It offers setters
 * for background colour, edge smoothing, colour tolerance, a CPU-side pixel buffer and whether the
 * main render target is enabled. Each setter forwards ptr and its arguments to a private native
 * method of the same name. The HNode overrides forward node-tree operations the same way, sending
 * 0 for a null node and wrapping returned handles in new HNode objects.
 */
package com.dallevex.beautykit;

public class HBKGreenScreenEffect extends HNode {

    public HBKGreenScreenEffect(long ptr) {
        // Adopts an existing native handle; no native object is created here.
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Creates a fresh native object and returns its handle; other methods only reuse ptr.
        return nativeNew();
    }

    private native long nativeNew();

    //** JNI interface of HBKGreenScreenEffect **//

    private static native int getEffectCode();

    public static int effectCode() {
        // Static, so the code is available without an instance or handle.
        return getEffectCode();
    }

    private native void setBackgroundColor(long objectPtr, int r, int g, int b);

    private native void setCpuData(long objectPtr, byte[] buffer, int width, int height, int channels);

    private native void setMaskSmooth(long objectPtr, float value);   // 边缘虚实度调节

    private native void setColorTolerance(long objectPtr, float value);   // 绿幕范围调节

    private native void setMainRenderTargetEnable(long objectPtr, boolean enable);

    public void setBackgroundColor(int r, int g, int b) {
        // The three ints go through with no clamping, so values outside 0–255 reach native code as
        // given.
        setBackgroundColor(ptr, r, g, b);
    }

    public void setMaskSmooth(float value) {
        // The float is forwarded unchanged; any valid range is enforced, if at all, natively.
        setMaskSmooth(ptr, value);
    }

    public void setColorTolerance(float value) {
        // Forwarded unchanged alongside setMaskSmooth; each has its own native entry point.
        setColorTolerance(ptr, value);
    }

    public void setCpuData(byte[] buffer, int width, int height, int channels) {
        // Java does not compare buffer.length with width × height × channels. For example, 640 ×
        // 480 × 4 describes 1,228,800 bytes, but any array is passed as is.
        setCpuData(ptr, buffer, width, height, channels);
    }

    public void setMainRenderTargetEnable(boolean enable) {
        // A single boolean switch passed straight to native code.
        setMainRenderTargetEnable(ptr, enable);
    }

    //** JNI interface of HBKGreenScreenEffect end **//

    //region HNode的函数实现

    @Override
    public void destroy() {
        // Uses this class's native destroy; ptr keeps its old value afterwards.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        // Separate native entry point from destroy, taking the same handle.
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
    public void loadEffectConfig(String configPathInAssets) {
        loadEffectConfig(ptr, configPathInAssets);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child becomes handle 0; the result is whatever native code returns.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        // The returned handle is wrapped as a plain HNode, not as a green-screen effect.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked on the Java side.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        // A null node is sent as 0, matching addChild.
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String relativePath) {
        return new HNode(findNodeByPath(ptr, relativePath));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // A null node becomes 0; the group string passes through unchecked.
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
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
    public void destroyChild(HNode node) {
        // A null node is sent to native destroyChild as 0.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Each call returns a new HNode wrapper around the handle native code returns.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        // Delayed counterpart of deattachFromParent; it returns nothing, so no handle comes back.
        delayDeattachFromParent(ptr);
    }

    //endregion

    //** JNI interface of HNode **//

    private native void destroy(long objectPtr);

    private native void delayDestroy(long objectPtr);

    private native String getName(long objectPtr);

    private native void setName(long objectPtr, String name);

    private native void reset(long objectPtr);

    private native void setOrder(long objectPtr, int order);

    private native int getOrder(long objectPtr);

    private native void activate(long objectPtr);

    private native void deactivate(long objectPtr);

    private native boolean isActivated(long objectPtr);

    private native void setRenderGroup(long objectPtr, int renderGroup);

    private native void loadEffectConfig(long objectPtr, String fxPath);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String cfgPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String relativePath);

    private native boolean appendChildToGroup(long ptr, long child, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
