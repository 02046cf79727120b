/*
 * Acts as a factory and registry for native models, meshes, animations and animator controllers
 * behind a single native manager handle. Create, load and get methods pass `ptr` and their
 * arguments to a native overload and wrap the returned long in a new HBKMesh, HBKModel,
 * HBKModelAnimation or HBKAnimatorController. Count and by-index methods let callers walk the
 * stored models, animations and controllers. Remove methods send the target's native handle, or 0
 * for null, and return the native boolean result. asyncLoadModel is the only loader that returns
 * nothing.
 */
package com.dallevex.beautykit;

public class HBKModelManager implements HBKObjectInterface {

    /**
     * Native manager handle; it is set by the constructor and read by every method.
     */
    protected long ptr = 0;

    public HBKModelManager(long ptr) {
        this.ptr = ptr;
    }

    public long getNativePtr() {
        return ptr;
    }

    public HBKMesh createMesh(String section) {
        // The section string is forwarded unchanged, and the result is wrapped without checking
        // for a zero handle.
        return new HBKMesh(createMesh(ptr, section));
    }

    public HBKMesh createRectMesh(String section, float width, float height) {
        return new HBKMesh(createRectMesh(ptr, section, width, height));
    }

    public HBKModel createModel(String resourceKey) {
        // createModel and getModel both take a resource key but call different native methods; the
        // two keys are not interchangeable here.
        return new HBKModel(createModel(ptr, resourceKey));
    }

    public HBKModel createPlaneModel(String texturePath, HVector3 direction, HVector3 xExtend, HVector3 yExtend, float height) {
        // The three HVector3 objects are handed to native code as Java objects, not as handles,
        // and the height is passed alongside them.
        return new HBKModel(createPlaneModel(ptr, texturePath, direction, xExtend, yExtend, height));
    }

    public HBKModel createSkyBoxModel(String resourceKey, float height) {
        return new HBKModel(createSkyBoxModel(ptr, resourceKey, height));
    }

    /***
     * 创建一个多边形
     * @param texturePath 纹理路径
     * @param x x
     * @param y y
     * @param z z
     * @param width 宽
     * @param height 高
     * @param borderWidth 边框宽度
     * @return
     */
    public HBKModel createPolygonCube(String texturePath, float x, float y, float z, float width, float height, float borderWidth) {
        // Seven values follow the handle in the order texture path, x, y, z, width, height, border
        // width.
        return new HBKModel(createPolygonCube(ptr, texturePath, x, y, z, width, height, borderWidth));
    }

    /**
     * 获取一个Model
     *
     * @param resourceKey
     * @return
     */
    public HBKModel getModel(String resourceKey) {
        return new HBKModel(getModel(ptr, resourceKey));
    }

    /**
     * 通过路径加载模型
     *
     * @param zipPath
     * @param modelName
     * @return
     */
    public HBKModel loadModel(String zipPath, String modelName) {
        // Loading is synchronous: the model handle is wrapped and returned as soon as the native
        // call finishes.
        return new HBKModel(loadModel(ptr, zipPath, modelName));
    }

    public HBKModelAnimation loadModelAnimation(String zipPath, String animName) {
        return new HBKModelAnimation(loadModelAnimation(ptr, zipPath, animName));
    }

    /**
     * 加载Model，使得加载的Model不会进行面片顶点索引优化
     * @param zipPath
     * @param modelName
     * @return
     */
    public HBKModel loadModelDisallowOptimizeIndex(String zipPath, String modelName) {
        // Takes the same arguments as loadModel but calls a separate native loader;
        // HBKModel.disallowOptimizeIndex toggles the same behavior after loading.
        return new HBKModel(loadModelDisallowOptimizeIndex(ptr, zipPath, modelName));
    }

    public void asyncLoadModel(String key, String zipPath) {
        // Unlike loadModel, no handle comes back, so this call gives the caller no model object.
        asyncLoadModel(ptr, key, zipPath);
    }

    /**
     * 使用资产名获取动画
     */
    public HBKModelAnimation getAnimation(String key, int ftype) {
        // ftype is forwarded unchanged alongside the key.
        return new HBKModelAnimation(getAnimation(ptr, key, ftype));
    }

    public HBKModelAnimation getAnimationByIndex(int index) {
        return new HBKModelAnimation(getAnimationByIndex(ptr, index));
    }

    public int getNumModel() {
        // Gives the count to pair with getModelByIndex, which does no range check itself.
        return getNumModel(ptr);
    }

    public HBKModel getModelByIndex(int index) {
        return new HBKModel(getModelByIndex(ptr, index));
    }

    public int getNumAnimations() {
        return getNumAnimations(ptr);
    }

    public void setIsEditMode(boolean isEditMode) {
        setIsEditMode(ptr, isEditMode);
    }

    public HBKAnimatorController createAnimatorController(String name) {
        return new HBKAnimatorController(createAnimatorController(ptr, name));
    }

    public HBKAnimatorController getAnimatorController(String name) {
        return new HBKAnimatorController(getAnimatorController(ptr, name));
    }

    public int getNumAnimatorController() {
        return getNumAnimatorController(ptr);
    }

    public boolean removeModel(HBKModel model) {
        // A null model is sent as handle 0; the boolean comes straight from native code.
        return removeModel(ptr, (model == null) ? 0 : model.getNativePtr());
    }

    public boolean removeModelByName(String name) {
        return removeModelByName(ptr, name);
    }

    public HBKAnimatorController getAnimatorControllerByIndex(int index) {
        return new HBKAnimatorController(getAnimatorControllerByIndex(ptr, index));
    }

    public boolean removeAnimatorController(HBKAnimatorController animController) {
        // Null becomes handle 0, as in removeModel.
        return removeAnimatorController(ptr, (animController == null) ? 0 : animController.getNativePtr());
    }

    private native long createMesh(long ptr, String section);

    private native long createRectMesh(long ptr, String section, float width, float height);

    private native long getModel(long ptr, String resourceKey);

    private native long createModel(long ptr, String resourceKey);

    private native long loadModel(long ptr, String zipPath, String modelName);

    private native long loadModelAnimation(long ptr, String zipPath, String animName);

    private native long loadModelDisallowOptimizeIndex(long ptr, String zipPath, String modelName);

    private native void asyncLoadModel(long ptr, String key, String zipPath);

    private native long getAnimation(long ptr, String key, int ftype);

    private native long getAnimationByIndex(long ptr, int index);

    private native int getNumModel(long ptr);

    private native long getModelByIndex(long ptr, int index);

    private native int getNumAnimations(long ptr);

    private native long createSkyBoxModel(long ptr, String resourceKey, float height);

    private native void setIsEditMode(long ptr, boolean isEditMode);

    private native long createAnimatorController(long ptr, String name);

    private native long getAnimatorController(long ptr, String name);

    private native int getNumAnimatorController(long ptr);

    private native boolean removeModel(long ptr, long model);

    private native boolean removeModelByName(long ptr, String name);

    private native long getAnimatorControllerByIndex(long ptr, int index);

    private native boolean removeAnimatorController(long ptr, long controller);

    private native long createPlaneModel(long ptr, String texturePath, HVector3 direction, HVector3 xExtend, HVector3 yExtend, float height);

    private native long createPolygonCube(long ptr, String texturePath, float x, float y, float z, float width, float height, float borderWidth);
}
