package com.dallevex.beautykit;

/**
 * A text renderer.
 */
public class HBK3DTextRenderer extends HBKRenderer {
    /**
     * Wraps an existing renderer pointer. Every method below forwards to this class's own private
     * natives.
     */
    public HBK3DTextRenderer(long ptr) {
        super(ptr);
    }

    /**
     * Sets the text of text renderer
     *
     * @param text The text of HBK3DTextRenderer
     */
    public void setText(String text) {
        // The text is passed as is; null is not mapped to anything on this side.
        setText(ptr, text);
    }

    /**
     * Returns the text of text renderer
     *
     * @return The text of HBK3DTextRenderer
     */
    public String getText() {
        return getText(ptr);
    }

    /**
     * Sets the font of text renderer
     *
     * @param font The font of HBK3DTextRenderer
     */
    public void setFont(String font) {
        setFont(ptr, font);
    }

    /**
     * Returns the font of text renderer
     *
     * @return The font of HBK3DTextRenderer
     */
    public String getFont() {
        return getFont(ptr);
    }

    /**
     * Sets whether to use multi materials
     *
     * @param bUse Use multi materials or not
     */
    public void setIsUseMultiMaterial(boolean bUse) {
        // Only forwards the flag. Nothing here reapplies materials already added.
        setIsUseMultiMaterial(ptr, bUse);
    }

    /**
     * Adds a HBKMesh to the component
     *
     * @param mesh The mesh object of HBKComponent
     */
    @Override
    public void addMesh(HBKMesh mesh) {
        // A null mesh becomes pointer 0 instead of throwing.
        addMesh(ptr, mesh == null ? 0 : mesh.getNativePtr());
    }

    /**
     * Replaces a HBKMesh to the component
     *
     * @param index The index of mesh
     * @param mesh The mesh object of HBKComponent
     */
    @Override
    public void setMesh(int index, HBKMesh mesh) {
        // The index is not range-checked here, and a null mesh is sent as 0.
        setMesh(ptr, index, mesh == null ? 0 : mesh.getNativePtr());
    }


    /**
     * Adds a HBKMaterial to the component
     *
     * @param mat The material object of HBKComponent
     */
    @Override
    public void addMaterial(HBKMaterial mat) {
        // A null material is sent as pointer 0 rather than rejected.
        addMaterial(ptr, mat == null ? 0 : mat.getNativePtr());
    }

    /**
     * Replaces a HMaterial to the component
     *
     * @param index The index of material
     * @param m     The material object of HBKComponent
     */
    @Override
    public void setMaterial(int index, HBKMaterial m) {
        setMaterial(ptr, index, m == null ? 0 : m.getNativePtr());
    }

    /**
     * Adjust morphing weight for a subMesh
     *
     * @param index The index of morphing weight
     * @param w     The weight
     */
    @Override
    public void setBlendShapeWeightByIndex(int index, float w) {
        // The index and weight are forwarded unchecked. No clamping happens on this side.
        setBlendShapeWeightByIndex(ptr, index, w);
    }

    /**
     * Adjust morphing weight for a subMesh
     *
     * @param name The name of morphing weight
     * @param w    The weight
     */
    @Override
    public void setBlendShapeWeightByName(String name, float w) {
        // The name is matched natively, and an unknown or null name gets no handling here.
        setBlendShapeWeightByName(ptr, name, w);
    }

    /**
     * Returns the material corresponding to the index
     *
     * @param index The index of material
     * @return The material object of HBKComponent
     */
    @Override
    public HBKMaterial getMaterial(int index) {
        // Always returns a new HBKMaterial, never null, whatever the index. Check its
        // getNativePtr() before use.
        return new HBKMaterial(getMaterial(ptr, index));
    }

    /**
     * Returns number of HMaterials
     *
     * @return number of HMaterials
     */
    @Override
    public int getNumMaterial() {
        return getNumMaterial(ptr);
    }

    /**
     * Returns the mesh corresponding to the index
     *
     * @param index The index of HBKMesh in vector
     * @return The mesh object of HBKMesh
     */
    @Override
    public HBKMesh getMesh(int index) {
        // Like getMaterial, a new wrapper every call, so == between two results is false even for
        // the same mesh.
        return new HBKMesh(getMesh(ptr, index));
    }

    /**
     * Shows target Sub-Mesh object
     *
     * @param index The index of the HBKMesh object to show
     */
    @Override
    public void showMesh(int index) {
        // The index goes to native code without a range check.
        showMesh(ptr, index);
    }

    /**
     * Shows all Sub-Mesh objects
     */
    @Override
    public void showMeshes() {
        showMeshes(ptr);
    }

    /**
     * Hide target Sub-Mesh object
     */
    @Override
    public void hideMesh(int index) {
        hideMesh(ptr, index);
    }

    /**
     * Hide all Sub-Mesh objects
     */
    @Override
    public void hideMeshes() {
        hideMeshes(ptr);
    }

    /**
     * Show an outline object for all meshes
     */
    @Override
    public void showOutline() {
        showOutline(ptr);
    }

    /**
     * Hide the outline object of all meshes
     */
    @Override
    public void hideOutline() {
        hideOutline(ptr);
    }

    /**
     * Set whether to open component shadow projection
     *
     * @param enable Whether the shadow should be opened
     */
    @Override
    public void setEnableCastShadow(boolean enable) {
        // Only forwards the flag. getEnableCastShadow reads it back from native state rather than
        // a cached Java field.
        setEnableCastShadow(ptr, enable);
    }

    /**
     * Get whether to open component shadow projection
     *
     * @return Whether the shadow should be opened
     */
    @Override
    public boolean getEnableCastShadow() {
        return getEnableCastShadow(ptr);
    }

    /**
     * Set whether the component is affected by shadow.
     *
     * @param enable Whether the shadow should be affected
     */
    @Override
    public void setEnableReceiveShadow(boolean enable) {
        setEnableReceiveShadow(ptr, enable);
    }

    /**
     * Get whether the component is affected by shadow
     *
     * @return Whether the shadow should be affected
     */
    @Override
    public boolean getEnableReceiveShadow() {
        return getEnableReceiveShadow(ptr);
    }


    // HComponent
    @Override
    public void setIsActive(boolean bActive) {
        setIsActive(ptr, bActive);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    @Override
    public void cloneTo(HBKComponent cptr) {
        // A null target becomes pointer 0. This renderer is the source and cptr the destination.
        cloneTo(ptr, cptr == null ? 0 : cptr.getNativePtr());
    }

    private native void setText(long ptr, String text);
    private native String getText(long ptr);
    private native void setFont(long ptr, String font);
    private native String getFont(long ptr);
    private native void setIsUseMultiMaterial(long ptr, boolean bUse);
    private native void addMesh(long ptr, long mesh);
    private native void addMaterial(long ptr, long m);
    private native void setMesh(long ptr, int index, long mesh);
    private native void setMaterial(long ptr, int index, long mat);
    private native long getMesh(long ptr, int index);
    private native long getMaterial(long ptr, int index);
    private native int getNumMaterial(long ptr);
    private native void setBlendShapeWeightByIndex(long ptr, int index, float w);
    private native void setBlendShapeWeightByName(long ptr, String name, float w);
    private native void showMesh(long ptr, int index);
    private native void showMeshes(long ptr);
    private native void hideMesh(long ptr, int index);
    private native void hideMeshes(long ptr);
    private native void showOutline(long ptr);
    private native void hideOutline(long ptr);
    private native void setEnableCastShadow(long ptr, boolean bEnable);
    private native boolean getEnableCastShadow(long ptr);
    private native void setEnableReceiveShadow(long ptr, boolean bEnable);
    private native boolean getEnableReceiveShadow(long ptr);
    // for HComponent
    private native void setIsActive(long ptr, boolean bActive);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr, long obj);
}
