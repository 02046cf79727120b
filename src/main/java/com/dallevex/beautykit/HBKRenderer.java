/*
 * Exposes a native render component through the handle inherited from HBKComponent: every public
 * method forwards that handle, plus any index, weight or flag, to a matching private native
 * method. Meshes and materials cross the boundary as handles, taken from each argument's
 * getNativePtr on the way in and wrapped in new HBKMesh or HBKMaterial objects on the way out. No
 * state is kept in Java, so visibility, shadow and active flags are always read back from native
 * code.
 */
package com.dallevex.beautykit;

/*
 * 渲染组件的基类
 */
public class HBKRenderer extends HBKComponent {
    public HBKRenderer(long ptr) {
        super(ptr);
    }

    //添加一个mesh对象。
    public void addMesh(HBKMesh mesh) {
        // A null mesh is passed as handle 0, and setMesh, addMaterial, setMaterial and cloneTo map
        // null to 0 in the same way.
        addMesh(ptr, mesh == null ? 0 : mesh.getNativePtr());
    }

    //设置指定序号的mesh对象。
    public void setMesh(int index, HBKMesh mesh) {
        setMesh(ptr, index, mesh == null ? 0 : mesh.getNativePtr());
    }

    //添加一个渲染材质对象。
    public void addMaterial(HBKMaterial material) {
        addMaterial(ptr, material == null ? 0 : material.getNativePtr());
    }

    //设置指定序号的渲染材质对象。
    public void setMaterial(int index, HBKMaterial material) {
        setMaterial(ptr, index, material == null ? 0 : material.getNativePtr());
    }

    //设置节点中指定blendshape的权重值。
    public void setBlendShapeWeightByIndex(int index, float weight) {
        setBlendShapeWeightByIndex(ptr, index, weight);
    }

    //设置节点中指定blendshape的权重值。
    public void setBlendShapeWeightByName(String name, float weight) {
        // The name string is handed to native code unchanged, so matching the name to a blendshape
        // happens there.
        setBlendShapeWeightByName(ptr, name, weight);
    }

    //返回指定序号的渲染材质的对象
    public HBKMaterial getMaterial(int index) {
        // Each call builds a new Java wrapper around the returned handle, so two calls for the
        // same index give distinct objects; compare them with getNativePtr, not ==. The handle is
        // wrapped without being checked, so a 0 result still yields a wrapper.
        return new HBKMaterial(getMaterial(ptr, index));

    }

    //获取渲染材质的数量
    public int getNumMaterial() {
        // The count is queried from native code on every call, because no list of materials is
        // kept in Java.
        return getNumMaterial(ptr);
    }

    //返回指定序号的mesh对象。
    public HBKMesh getMesh(int index) {
        // Like getMaterial, this wraps the returned handle in a fresh HBKMesh on every call and
        // does not check it.
        return new HBKMesh(getMesh(ptr, index));
    }

    //显示被隐藏的Mesh，但不会改变该组件及组件所在场景节点的Active
    public void showMesh(int index) {
        showMesh(ptr, index);
    }

    //显示所有被隐藏的Mesh，但不会改变该组件及组件所在场景节点的Active
    public void showMeshes() {
        showMeshes(ptr);
    }

    //隐藏Mesh，但不会改变该组件及组件所在场景节点的Active
    public void hideMesh(int index) {
        hideMesh(ptr, index);
    }

    //隐藏所有的Mesh，但不会改变该组件及组件所在场景节点的Active
    public void hideMeshes() {
        hideMeshes(ptr);
    }

    //显示组件的轮廓
    public void showOutline() {
        showOutline(ptr);
    }

    //隐藏组件的轮廓
    public void hideOutline() {
        hideOutline(ptr);
    }

    //设置该渲染节点是否是阴影的投射源。
    public void setEnableCastShadow(boolean enabled) {
        setEnableCastShadow(ptr, enabled);
    }

    //获取该渲染节点是否是阴影的投射源。
    public boolean getEnableCastShadow() {
        return getEnableCastShadow(ptr);
    }

    //设置该渲染节点是否接受阴影渲染。
    public void setEnableReceiveShadow(boolean enabled) {
        setEnableReceiveShadow(ptr, enabled);
    }

    //获取该渲染节点是否接受阴影渲染
    public boolean getEnableReceiveShadow() {
        return getEnableReceiveShadow(ptr);
    }

    //设置一个组件的激活状态.仅用于系统内置的组件，不支持自定义组件
    public void setIsActive(boolean active) {
        setIsActive(ptr, active);
    }

    //获取一个组件的激活状态.仅用于系统内置的组件，不支持自定义组件
    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    //将当前的组件克隆到指定的组件
    public void cloneTo(HBKComponent component) {
        // The target's handle is taken through getNativePtr, so any HBKComponent can be passed,
        // and null becomes 0.
        cloneTo(ptr, component == null ? 0 : component.getNativePtr());
    }

    private native void addMaterial(long ptrToken, long materialPtrToken);

    private native void addMesh(long ptrToken, long meshPtrToken);

    private native void cloneTo(long ptrToken, long componentPtrToken);

    private native boolean getEnableCastShadow(long ptrToken);

    private native boolean getEnableReceiveShadow(long ptrToken);

    private native boolean getIsActive(long ptrToken);

    private native long getMaterial(long ptrToken, int index);

    private native long getMesh(long ptrToken, int index);

    private native int getNumMaterial(long ptrToken);

    private native void hideMesh(long ptrToken, int index);

    private native void hideMeshes(long ptrToken);

    private native void hideOutline(long ptrToken);

    private native void setBlendShapeWeightByIndex(long ptrToken, int index, float weight);

    private native void setBlendShapeWeightByName(long ptrToken, String name, float weight);

    private native void setEnableCastShadow(long ptrToken, boolean enabled);

    private native void setEnableReceiveShadow(long ptrToken, boolean enabled);

    private native void setIsActive(long ptrToken, boolean active);

    private native void setMaterial(long ptrToken, int index, long materialPtrToken);

    private native void setMesh(long ptrToken, int index, long meshPtrToken);

    private native void showMesh(long ptrToken, int index);

    private native void showMeshes(long ptrToken);

    private native void showOutline(long ptrToken);
}
