/*
 * Wraps one native scene object through the handle held in the inherited ptr field. Each public
 * method passes ptr and its own arguments to a private native method of the same name, so no scene
 * state lives on the Java side. Scene, prefab, line, lightning, transform, camera, view-size and
 * time calls drive the native object directly. The HNode overrides send node-tree work (name,
 * order, activation, children, groups, destruction) to this class's own natives. Natives that
 * return handles have their results wrapped in new HSEPrefab, HSETransform or HNode objects.
 */
package com.dallevex.beautykit;

public class HBKGameObjects extends HNode {

    //region API初始化&销毁

    public HBKGameObjects(long ptr) {
        // Wraps a native handle that already exists instead of creating one; the value goes to the
        // superclass unchanged.
        super(ptr);
    }

    @Override
    protected long newObject() {
        // The only method here that creates a native object; every other instance method reuses
        // ptr.
        return nativeNew();
    }

    public static int effectCode() {
        // Static and handle-free, so it can be called before any instance exists.
        return getEffectCode();
    }

    public void setResourceRootPath(String path) {
        // The path string goes to native code as is; Java does no checking or normalising.
        setResourceRootPath(ptr, path);
    }

    //endregion

    //region public API

    /**
     * 此方法调用后，会按照传入的屏幕宽高以及当前view的实际尺寸重新计算布局。
     */
    public void invalidLayout() {
        // Only the handle is passed, so any sizes the recalculation uses must already be set on
        // the native side.
        invalidLayout(ptr);
    }

    // 设置动态图片的资源，可以用于换装、替换图片等
    public void setAtlasResource(String resourceJson) {
        // The JSON text is neither parsed nor checked here; a malformed string reaches native code
        // untouched.
        setAtlasResource(ptr, resourceJson);
    }

    // 模型操作相关接口
    // 1.添加场景节点
    public void addSceneNode(int sceneIndex) {
        // The index is forwarded without a range check, so an out-of-range value is handled, or
        // not, by native code.
        addSceneNode(ptr, sceneIndex);
    }

    // 添加预设，nodeIndex为目标模型节点
    public HSEPrefab addPrefabWithNodeIndex(int nodeIndex) {
        // Each call builds a new HSEPrefab around whatever handle native code returns, even if it
        // is 0.
        return new HSEPrefab(addPrefabWithNodeIndex(ptr, nodeIndex));
    }

    // 2.线段组件相关接口
    public void clearLines(int componentIndex) {
        clearLines(ptr, componentIndex);
    }

    public void setLine(int componentIndex, int lineIndex, HVector3 posA) {
        // The HVector3 object itself is passed, not its components, so native code reads its
        // fields during the call.
        setLine(ptr, componentIndex, lineIndex, posA);
    }

    public void setLineByFaceIndex(int componentIndex, int lineIndex, int faceIndex) {
        // Uses the same componentIndex and lineIndex as setLine, but passes a face index to native
        // code in place of a vector.
        setLineByFaceIndex(ptr, componentIndex, lineIndex, faceIndex);
    }

    public void setLineColor(int componentIndex, HVector3 color) {
        // The colour travels as an HVector3, three components in one object.
        setLineColor(ptr, componentIndex, color);
    }

    public void setLineWidth(int componentIndex, float width) {
        setLineWidth(ptr, componentIndex, width);
    }

    // 3.createLightning 生成闪电
    public void createLightning(int componentIndex, int vertexCount, HVector3 start, HVector3 end,
                                float noiseX, float noiseY,
                                float width, float moveSpeed, int maxIterations) {
        // All nine values are forwarded in declaration order. noiseX/noiseY and width/moveSpeed
        // share type float, so swapping them still compiles but changes the result.
        createLightning(ptr, componentIndex, vertexCount, start, end, noiseX, noiseY, width, moveSpeed, maxIterations);
    }

    // 获取transform components
    public HSETransform getTransformComponent() {
        // A new HSETransform wrapper is made on every call, so two calls never return the same
        // Java object even for one native handle.
        return new HSETransform(getTransformComponent(ptr));
    }

    public HSETransform getNodeTransformComponent(int nodeIndex) {
        return new HSETransform(getNodeTransformComponent(ptr, nodeIndex));
    }

    // 设置节点状态
    public void setNodeStatus(int nodeIndex, boolean enable) {
        // Enable and disable share one native entry point, chosen by the boolean.
        setNodeStatus(ptr, nodeIndex, enable);
    }

    public void setDebugOn(boolean isDebugOn) {
        setDebugOn(ptr, isDebugOn);
    }

    public void setCameraPosition(float x, float y, float z) {
        setCameraPosition(ptr, x, y, z);
    }

    public void setViewSize(float width, float height) {
        setViewSize(ptr, width, height);
    }

    public void setCurrentTime(boolean isPause, float currentTime) {
        // The pause flag and the time go in one native call, so both are applied together.
        setCurrentTime(ptr, isPause, currentTime);
    }

    //endregion

    //region HNode的函数实现

    @Override
    public void destroy() {
        // Calls this class's own native destroy, not the base class's; ptr is not cleared here.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        // Goes to a separate native entry point from destroy, with the same handle.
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
        // A null child is sent as handle 0. The boolean result comes straight from native code.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        // The result is wrapped as a plain HNode, so methods specific to a subclass are not
        // reachable through it.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // No bounds check on index here; compare with getChildrenCount before calling if the range
        // matters.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        // Null is sent as handle 0, as in addChild.
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String relativePath) {
        return new HNode(findNodeByPath(ptr, relativePath));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // A null node becomes handle 0; the group name is passed unchecked.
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
        // A null node is sent as handle 0 to native destroyChild.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode around the handle native code gives back; it is not this object.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    //endregion
    //region JNI interface

    private native long nativeNew();

    /**
     * Static native, taking no object handle, unlike the other natives here.
     */
    private static native int getEffectCode();

    //** JNI interface of HBKGameObjects **//
    private native void setResourceRootPath(long objectPtr, String path);

    private native void invalidLayout(long objectPtr);

    private native void setAtlasResource(long objectPtr, String json);

    private native void addSceneNode(long objectPtr, int sceneIndex);

    private native long addPrefabWithNodeIndex(long objectPtr, int sceneIndex);

    private native void clearLines(long objectPtr, int componentIndex);
    private native void setLine(long ptr, int componentIndex, int lineIndex, HVector3 vec3);
    private native void setLineByFaceIndex(long ptr, int componentIndex, int lineIndex, int faceIndex);
    private native void setLineColor(long ptr, int componentIndex, HVector3 color);
    private native void setLineWidth(long ptr, int componentIndex, float width);
    private native void createLightning(long ptr, int componentIndex,
                                        int vertexCount,
                                        HVector3 start, HVector3 end,
                                        float noiseX, float noiseY,
                                        float width, float moveSpeed, int maxIterations);

    private native long getTransformComponent(long ptr);

    private native long getNodeTransformComponent(long ptr, int sceneIndex);

    private native void setNodeStatus(long ptr, int sceneIndex, boolean enable);

    private native void setDebugOn(long ptr, boolean isDebugOn);

    private native void setCameraPosition(long ptr, float x, float y, float z);

    private native void setViewSize(long ptr, float width, float height);

    private native void setCurrentTime(long ptr, boolean isPause, float current);

    // ------------- 重写 HNode 的接口 ------------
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

    //endregion
}
