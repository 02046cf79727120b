/*
 * Wraps a native model handle and exposes its name, path, meshes, materials, scene root, animation
 * and bounding box, plus flags for serialization, editing and index optimization. The handle is
 * stored once by the constructor and passed first to each private native method. Methods that
 * return meshes, materials, nodes, animations or boxes wrap the returned long in a new wrapper on
 * every call, with no check for a zero handle. Other wrappers can reach this model's native object
 * through getNativePtr, which HBKModelManager uses when removing a model.
 */
package com.dallevex.beautykit;

public class HBKModel implements HBKObjectInterface {
    /**
     * Raw native handle, protected so subclasses can pass it to native calls directly; it stays 0
     * only if the constructor is given 0.
     */
    protected long ptr = 0;

    public HBKModel(long ptr) {
        this.ptr = ptr;
    }

    public long getNativePtr() {
        // Other classes read this to pass the model to native code, for example
        // HBKModelManager.removeModel.
        return ptr;
    }

    public String getName() {
        return getName(ptr);
    }

    /**
     * 获取模型路径
     *
     * @return
     */
    public String getModelPath() {
        return getModelPath(ptr);
    }

    /**
     * 返回网格总数
     *
     * @return
     */
    public int getMeshNum() {
        return getMeshNum(ptr);
    }

    /***
     * 返回网格
     * @param index
     * @return
     */
    public HBKMesh getMesh(int index) {
        // The index is forwarded unchecked, and the result is wrapped even if the native side
        // returns 0.
        return new HBKMesh(getMesh(ptr, index));
    }

    public HBKMesh getMeshByName(String name) {
        return new HBKMesh(getMeshByName(ptr, name));
    }

    public HBKMesh createMeshBySize(String name, float x, float y) {
        // The name becomes the native parameter called section, and x and y are forwarded as the
        // size.
        return new HBKMesh(createMeshBySize(ptr, name, x, y));
    }

    public HBKMesh createScreenMesh(String section, float left, float right, float top, float bottom, boolean keepRatio) {
        // The four bounds are forwarded in the order left, right, top, bottom, followed by
        // keepRatio.
        return new HBKMesh(createScreenMesh(ptr, section, left, right, top, bottom, keepRatio));
    }

    public HBKMesh createMesh(String section, int level) {
        return new HBKMesh(createMesh(ptr, section, level));
    }

    public HBKMaterial createMaterial(String resourceKey) {
        return new HBKMaterial(createMaterial(ptr, resourceKey));
    }

    public int getMaterialNum() {
        return getMaterialNum(ptr);
    }

    public HBKMaterial getMaterial(int index) {
        return new HBKMaterial(getMaterial(ptr, index));
    }

    public HBKMaterial getMaterialByName(String name) {
        return new HBKMaterial(getMaterialByName(ptr, name));
    }

    public HBKMaterial getMaterialFromMap(String name, int pointAxis) {
        // pointAxis is forwarded as is; this class gives the value no meaning of its own.
        return new HBKMaterial(getMaterialFromMap(ptr, name, pointAxis));
    }

    public void setShaderUniformValue(String keyname, float[] value, int pointAxis) {
        // The float array is handed to native code as given, including null.
        setShaderUniformValue(ptr, keyname, value, pointAxis);
    }

    public HBKSceneNode getRootNode() {
        // The node returned by the native side is wrapped as an HBKSceneNode on every call.
        return new HBKSceneNode(getRootNode(ptr));
    }

    public HBKModelAnimation getAnimation() {
        return new HBKModelAnimation(getAnimation(ptr));
    }

    public HBKBoundingBox getBoundingBox() {
        return new HBKBoundingBox(getBoundingBox(ptr));
    }

    /**
     * 设置是否允许被保存到SceneAsset
     *
     * @param isEnableSerialize
     */
    public void setIsEnableSerialize(boolean isEnableSerialize) {
        setIsEnableSerialize(ptr, isEnableSerialize);
    }

    public boolean getIsEnableSerialize() {
        return getIsEnableSerialize(ptr);
    }

    public void setIsEnableEdited(boolean isEnableEdited) {
        setIsEnableEdited(ptr, isEnableEdited);
    }

    /**
     * 是否已经被编辑或访问过
     *
     * @return
     */
    public boolean isEnableEdited() {
        return isEnableEdited(ptr);
    }

    /**
     * 设置Model是否不进行面片顶点索引优化
     * @param allow
     */
    public void disallowOptimizeIndex(boolean allow){
        // The flag is forwarded unchanged to the native parameter named isEnable; no inversion
        // happens here despite the method name.
        disallowOptimizeIndex(ptr, allow);
    }

    public boolean supportDisallowOptimizeIndex(){
        // This is a separate query, so a caller can check the result before relying on
        // disallowOptimizeIndex.
        return supportDisallowOptimizeIndex(ptr);
    }

    private native void setShaderUniformValue(long ptr, String keyname, float value[], int pointAxis);

    private native String getName(long ptr);

    private native String getModelPath(long ptr);

    private native int getMeshNum(long ptr);

    private native long createMesh(long ptr, String section, int level);

    private native long createScreenMesh(long ptr, String section, float left, float right, float top, float bottom, boolean keepRatio);

    private native long createMeshBySize(long ptr, String section, float x, float y);

    private native long getMesh(long ptr, int index);

    private native long createMaterial(long ptr, String resourceKey);

    private native long getMaterial(long ptr, int index);

    private native long getMaterialByName(long ptr, String name);

    private native int getMaterialNum(long ptr);

    private native long getMeshByName(long ptr, String name);

    private native long getMaterialFromMap(long ptr, String name, int pointAxis);

    private native long getRootNode(long ptr);

    private native long getAnimation(long ptr);

    private native long getBoundingBox(long ptr);

    private native void setIsEnableSerialize(long ptr, boolean isEnableSerialize);

    private native boolean getIsEnableSerialize(long ptr);

    private native void setIsEnableEdited(long ptr, boolean isEnableEdited);

    private native boolean isEnableEdited(long ptr);

    private native void disallowOptimizeIndex(long ptr, boolean isEnable);

    private native boolean supportDisallowOptimizeIndex(long ptr);
}
