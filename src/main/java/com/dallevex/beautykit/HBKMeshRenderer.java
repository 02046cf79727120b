/*
 * Wraps a native mesh renderer behind Java methods that manage its meshes, materials, blend-shape
 * weights, visibility, outline, shadow flags and active state. Each public method takes the handle
 * held in `ptr`, which the superclass keeps, and passes it with the other arguments to a private
 * native overload of the same name. Mesh, material and component arguments travel as their native
 * handles, and a null argument becomes handle 0. Getters that return meshes or materials wrap the
 * returned handle in a new Java object.
 */
package com.dallevex.beautykit;

public class HBKMeshRenderer extends HBKRenderer {
    /**
     * The handle goes to HBKRenderer, which owns the `ptr` field that every call in this class
     * reads.
     */
    public HBKMeshRenderer(long nativePtr) {
        super(nativePtr);
    }

    public void addMesh(HBKMesh mesh) {
        // A null mesh is sent as handle 0, so the native side gets a zero pointer rather than Java
        // throwing on getNativePtr.
        long meshPtr = (mesh == null) ? 0 : mesh.getNativePtr();
        addMesh(ptr, meshPtr);
    }

    public void setMesh(int index, HBKMesh mesh) {
        // The slot index is passed through with no range check, and a null mesh becomes handle 0
        // as in addMesh.
        long meshPtr = (mesh == null) ? 0 : mesh.getNativePtr();
        setMesh(ptr, index, meshPtr);
    }

    public void addMaterial(HBKMaterial material) {
        // Null becomes handle 0, the same conversion used for meshes.
        long materialPtr = (material == null) ? 0 : material.getNativePtr();
        addMaterial(ptr, materialPtr);
    }

    public void setMaterial(int index, HBKMaterial material) {
        long materialPtr = (material == null) ? 0 : material.getNativePtr();
        setMaterial(ptr, index, materialPtr);
    }

    public void setBlendShapeWeightByIndex(int index, float weight) {
        setBlendShapeWeightByIndex(ptr, index, weight);
    }

    public void setBlendShapeWeightByName(String referName, float weight) {
        // The name string is forwarded unchanged, including null.
        setBlendShapeWeightByName(ptr, referName, weight);
    }

    public HBKMaterial getMaterial(int index) {
        // Each call builds a new HBKMaterial, so two calls give distinct Java objects even when
        // the native side returns the same handle; compare them with getNativePtr, not with ==.
        return new HBKMaterial(getMaterial(ptr, index));
    }

    public int getNumMaterial() {
        return getNumMaterial(ptr);
    }

    public HBKMesh getMesh(int index) {
        // Builds a fresh HBKMesh on each call, as getMaterial does, with no check on the returned
        // handle.
        return new HBKMesh(getMesh(ptr, index));
    }

    public void showMesh(int index) {
        showMesh(ptr, index);
    }

    public void showMeshes() {
        showMeshes(ptr);
    }

    public void hideMesh(int index) {
        hideMesh(ptr, index);
    }

    public void hideMeshes() {
        hideMeshes(ptr);
    }

    public void showOutline() {
        showOutline(ptr);
    }

    public void hideOutline() {
        hideOutline(ptr);
    }

    public void setEnableCastShadow(boolean isEnable) {
        setEnableCastShadow(ptr, isEnable);
    }

    public boolean getEnableCastShadow() {
        return getEnableCastShadow(ptr);
    }

    public void setEnableReceiveShadow(boolean isEnable) {
        setEnableReceiveShadow(ptr, isEnable);
    }

    public boolean getEnableReceiveShadow() {
        return getEnableReceiveShadow(ptr);
    }

    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    public void cloneTo(HBKComponent component) {
        // A null target component is sent as handle 0.
        cloneTo(ptr, (component == null) ? 0 : component.getNativePtr());
    }


    /**
     * The native overloads are told apart from the public methods by the leading long handle
     * parameter.
     */
    private native void setBlendShapeWeightByIndex(long nativeptr, int index, float value);

    private native void setBlendShapeWeightByName(long nativeptr, String referName, float weight);

    private native long getMaterial(long nativeptr, int index);

    private native int getNumMaterial(long nativeptr);

    private native long getMesh(long nativeptr, int index);

    private native void addMesh(long nativeptr, long mesh);

    private native void setMesh(long nativeptr, int index, long mesh);

    private native void addMaterial(long nativeptr, long material);

    private native void setMaterial(long nativeptr, int index, long material);

    private native void showMesh(long nativeptr, int index);

    private native void showMeshes(long nativeptr);

    private native void hideMesh(long nativeptr, int index);

    private native void hideMeshes(long nativeptr);

    private native void showOutline(long nativeptr);

    private native void hideOutline(long nativeptr);

    private native void setEnableCastShadow(long nativeptr, boolean isEnable);

    private native boolean getEnableCastShadow(long nativeptr);

    private native void setEnableReceiveShadow(long nativeptr, boolean isEnable);

    private native boolean getEnableReceiveShadow(long nativeptr);

    private native void setIsActive(long nativeptr, boolean isActive);

    private native boolean getIsActive(long nativeptr);

    private native void cloneTo(long nativeptr, long component);

}
