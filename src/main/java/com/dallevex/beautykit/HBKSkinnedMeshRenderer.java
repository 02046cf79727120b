/*
 * Drives a native skinned-mesh renderer from Java by forwarding each call with the inherited
 * handle this.ptr. Java objects for the root bone, meshes, materials and target components are
 * passed as their native handles, and null becomes handle 0. Objects read back (root bone,
 * material, mesh) are rebuilt as new wrapper objects around the returned handles. Index-based
 * methods such as setMesh, setMaterial, showMesh and hideMesh pass the index unchanged, so any
 * range check happens on the native side.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HBKSkinnedMeshRenderer extends HBKRenderer {
    /**
     * Stores an existing native renderer handle; this class never creates a renderer itself.
     */
    public HBKSkinnedMeshRenderer(long nativeObjectPtr) {
        super(nativeObjectPtr);
    }

    public void setRootBone(@Nullable HBKSceneNode value) {
        // Passing null sends handle 0, so clearing the root bone goes through the same native
        // setter as assigning one.
        long nativePtr = (value == null ? 0 : value.getNativePtr());
        setRootBone(this.ptr, nativePtr);
    }

    @Nullable
    public HBKSceneNode getRootBone() {
        // Wraps the handle without a 0 check, so the result is a new HBKSceneNode object even when
        // the handle is 0, and repeated calls return distinct objects.
        return new HBKSceneNode(getRootBone(this.ptr));
    }

    @Override
    public void addMesh(@Nullable HBKMesh mesh) {
        long nativePtr = (mesh == null ? 0 : mesh.getNativePtr());
        addMesh(this.ptr, nativePtr);
    }

    @Override
    public void setMesh(int meshIndex, @Nullable HBKMesh mesh) {
        long nativePtr = (mesh == null ? 0 : mesh.getNativePtr());
        // The mesh index goes to native code unvalidated, together with the mesh handle or 0 for
        // null.
        setMesh(this.ptr, meshIndex, nativePtr);
    }

    @Override
    public void addMaterial(@Nullable HBKMaterial value) {
        long nativePtr = (value == null ? 0 : value.getNativePtr());
        // Null material becomes handle 0 before the native append.
        addMaterial(this.ptr, nativePtr);
    }

    @Override
    public void setMaterial(int index, @Nullable HBKMaterial value) {
        long nativePtr = (value == null ? 0 : value.getNativePtr());
        setMaterial(this.ptr, index, nativePtr);
    }

    @Override
    public void setBlendShapeWeightByIndex(int value, float weight) {
        // Blend-shape weights can be set by index here or by name in the next method; both forward
        // the weight float unchanged.
        setBlendShapeWeightByIndex(this.ptr, value, weight);
    }

    @Override
    public void setBlendShapeWeightByName(@NonNull String value, float weight) {
        setBlendShapeWeightByName(this.ptr, value, weight);
    }

    @Nullable
    @Override
    public HBKMaterial getMaterial(int value) {
        // Each read constructs a new HBKMaterial around the returned handle, with no check for 0.
        return new HBKMaterial(getMaterial(this.ptr, value));
    }

    @Override
    public int getNumMaterial() {
        return getNumMaterial(this.ptr);
    }

    @Nullable
    @Override
    public HBKMesh getMesh(int index) {
        // Like getMaterial, wraps the returned mesh handle in a new HBKMesh on every call.
        return new HBKMesh(getMesh(this.ptr, index));
    }

    @Override
    public void showMesh(int index) {
        showMesh(this.ptr, index);
    }


    @Override
    public void showMeshes() {
        // Acts on all meshes at once, in contrast to showMesh, which takes one index.
        showMeshes(this.ptr);
    }

    @Override
    public void hideMesh(int index) {
        hideMesh(this.ptr, index);
    }

    @Override
    public void hideMeshes() {
        hideMeshes(this.ptr);
    }

    @Override
    public void showOutline() {
        showOutline(this.ptr);
    }

    @Override
    public void hideOutline() {
        hideOutline(this.ptr);
    }

    @Override
    public void setEnableCastShadow(boolean value) {
        setEnableCastShadow(this.ptr, value);
    }

    @Override
    public boolean getEnableCastShadow() {
        return getEnableCastShadow(this.ptr);
    }

    @Override
    public void setEnableReceiveShadow(boolean value) {
        setEnableReceiveShadow(this.ptr, value);
    }

    @Override
    public boolean getEnableReceiveShadow() {
        return getEnableReceiveShadow(this.ptr);
    }

    @Override
    public void setIsActive(boolean value) {
        setIsActive(this.ptr, value);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(this.ptr);
    }

    @Override
    public void cloneTo(@Nullable HBKComponent component) {
        long nativePtr = (component == null ? 0 : component.getNativePtr());
        // The target component is passed by handle, with null sent as 0, so the copy is done by
        // native code into that component.
        cloneTo(this.ptr, nativePtr);
    }

    private native void setRootBone(long ptr, long rootBone);

    private native long getRootBone(long ptr);

    private native void addMesh(long ptr, long mesh);

    private native void setMesh(long ptr, int meshIndex, long mesh);

    private native void addMaterial(long ptr, long material);

    private native void setMaterial(long ptr, int index, long material);

    private native void cloneTo(long ptr, long struct_hbkcomponent);

    private native void setBlendShapeWeightByIndex(long ptr, int index, float weight);

    private native void setBlendShapeWeightByName(long ptr, String name, float weight);

    private native long getMaterial(long ptr, int index);

    private native long getMesh(long ptr, int index);

    private native int getNumMaterial(long ptr);

    private native void showMesh(long ptr, int index);

    private native void showMeshes(long ptr);

    private native void hideMesh(long ptr, int index);

    private native void hideMeshes(long ptr);

    private native void showOutline(long ptr);

    private native void hideOutline(long ptr);

    private native void setEnableCastShadow(long ptr, boolean value);

    private native boolean getEnableCastShadow(long ptr);

    private native void setEnableReceiveShadow(long ptr, boolean value);

    private native boolean getEnableReceiveShadow(long ptr);

    private native void setIsActive(long ptr, boolean value);

    private native boolean getIsActive(long ptr);

}
