/*
 * Represents a native scene by its handle and builds wrappers for the objects it holds: the create
 * and get methods send a name, index or size to native code and wrap the returned handle in a new
 * HBKSceneNode, HBKCamera, HBKLight, HBKNode or HBKRay. Node arguments go in as handles, with null
 * becoming 0. Physics calls and the collision callback pair act on the same scene handle.
 */
package com.dallevex.beautykit;

/*该类包含了一个场景中所有的对象。*/
public class HBKScene implements HBKObjectInterface {
    protected long ptr;

    /**
     * Stores an existing handle, so no native scene is created here.
     */
    public HBKScene(long ptr) {
        this.ptr = 0;

        this.ptr = ptr;
    }

    public long getNativePtr() {
        return this.ptr;
    }

    //根据名称查找对应的场景节点，如果不存在，则创建。
    public HBKSceneNode createSceneNode(String name) {
        // A new HBKSceneNode wraps the returned handle on every call, so repeated calls with one
        // name give distinct Java objects; compare their getNativePtr values.
        return new HBKSceneNode(createSceneNode(ptr, name));
    }

    //根据名称查找对应的物理节点，如果不存在，则创建。
    public HBKSceneNode createPhysicsNode(String name) {
        return new HBKSceneNode(createPhysicsNode(ptr, name));
    }

    //根据名称查找对应的相机对象，如果不存在，则创建。
    public HBKCamera createCamera(String name) {
        return new HBKCamera(createCamera(ptr, name));
    }

    //根据名称查找对应的光源，如果不存在，则创建。
    public HBKLight createLight(String name) {
        return new HBKLight(createLight(ptr, name));
    }

    //获取模型树的根节点。
    public HBKSceneNode getRootNode() {
        return new HBKSceneNode(getRootNode(ptr));
    }

    //根据名称查找对应的相机对象。
    public HBKCamera getCamera(String name) {
        // The handle is wrapped without a check, so a name that matches nothing still yields an
        // HBKCamera holding whatever value native code returned.
        return new HBKCamera(getCamera(ptr, name));
    }

    //根据名称查找对应的光源对象。
    public HBKLight getLight(String name) {
        return new HBKLight(getLight(ptr, name));
    }

    //移除一个场景节点以及其下的所有子节点。
    public void removeSceneNode(HBKSceneNode node) {
        removeSceneNode(ptr, node == null ? 0 : node.getNativePtr());
    }

    //移除一个场景节点以及其下的所有子节点。
    public void removeSceneNodeByName(String name) {
        removeSceneNodeByName(ptr, name);
    }

    //在所有节点中，查找指定名字的节点
    public HBKNode getNode(String name) {
        // Wraps the result in HBKNode rather than HBKSceneNode.
        return new HBKNode(getNode(ptr, name));
    }

    //根据名称查找对应的场景节点。
    public HBKSceneNode getSceneNode(String name) {
        return new HBKSceneNode(getSceneNode(ptr, name));
    }

    //把一个已添加的节点调整到指定位置。
    public void setSceneNodeToIndex(HBKSceneNode node, int index) {
        // The node goes in as its handle, or 0 for null, together with the target index, and the
        // index is not bounds-checked in Java.
        setSceneNodeToIndex(ptr, node == null ? 0 : node.getNativePtr(), index);
    }

    //更新当前的物理系统。
    public void updatePhysics() {
        updatePhysics(ptr);
    }

    /**
     * Passes gravity and the substep count to native code in one call, and neither value is
     * checked in Java.
     */
    public void applyPhysics(float gravity, int substeps) {
        applyPhysics(ptr, gravity, substeps);

    }

    /**
     * Like updatePhysics, this takes only the scene handle.
     */
    public void releasePhysics() {
        releasePhysics(ptr);
    }

    //设置场景是否发生改变
    public void setDirty(boolean dirty) {
        setDirty(ptr, dirty);
    }

    //创建一个平面节点(用于射线相交计算)。
    public HBKSceneNode createPlane(String name, int width, int height) {
        // width and height are ints forwarded with the name, and the returned handle is wrapped as
        // an HBKSceneNode.
        return new HBKSceneNode(createPlane(ptr, name, width, height));
    }

    //创建一个射线对象(用于射线相交的计算)。
    public HBKRay createRay() {
        // The result is wrapped in HBKRay, whose setters and intersects then act on that returned
        // handle.
        return new HBKRay(createRay(ptr));
    }

    //获取指定序号的射线对象
    public HBKRay getRay(int index) {
        return new HBKRay(getRay(ptr, index));
    }

    //设置物理引擎回调处理
    public void registerCollisionCallback(HBKCallback2 listener) {
        // The listener object itself goes to native code, and because unregisterCollisionCallback
        // takes no argument, it cannot single out one listener.
        registerCollisionCallback(ptr, listener);
    }

    //清除物理引擎回调处理
    public void unregisterCollisionCallback() {
        unregisterCollisionCallback(ptr);
    }

    // 设置场景的激活状态
    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    // 获取场景的激活状态
    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    private native void applyPhysics(long ptrToken, float gravity, int substeps);

    private native long createCamera(long ptrToken, String name);

    private native long createLight(long ptrToken, String name);

    private native long createPhysicsNode(long ptrToken, String name);

    private native long createPlane(long ptrToken, String name, int width, int height);

    private native long createRay(long ptrToken);

    private native long createSceneNode(long ptrToken, String name);

    private native long getCamera(long ptrToken, String name);

    private native boolean getIsActive(long ptrToken);

    private native long getLight(long ptrToken, String name);

    private native long getNode(long ptrToken, String name);

    private native long getRay(long ptrToken, int index);

    private native long getRootNode(long ptrToken);

    private native long getSceneNode(long ptrToken, String name);

    private native void registerCollisionCallback(long ptrToken, HBKCallback2 listener);

    private native void releasePhysics(long ptrToken);

    private native void removeSceneNode(long ptrToken, long sceneNodePtrToken);

    private native void removeSceneNodeByName(long ptrToken, String name);

    private native void setDirty(long ptrToken, boolean dirty);

    private native void setIsActive(long ptrToken, boolean isActive);

    private native void setSceneNodeToIndex(long ptrToken, long sceneNodePtrToken, int index);

    private native void unregisterCollisionCallback(long ptrToken);

    private native void updatePhysics(long ptrToken);
}
