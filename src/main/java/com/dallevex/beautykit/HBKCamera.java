/*
 * Exposes a native camera component to Java as a JNI wrapper over HBKComponent. Every instance
 * method passes the inherited this.ptr and its arguments to a private native method of the same
 * name, so the camera's state lives on the native side. The class covers view and projection
 * matrices in two forms (HBKMat4x4 and HMatrix), perspective and orthographic setup, conversion
 * between screen and world space, render layers and render-target options. getSceneNode wraps the
 * returned pointer in a new HBKSceneNode on each call, and cloneTo sends 0 for a null target.
 */
package com.dallevex.beautykit;

public class HBKCamera extends HBKComponent {
    /**
     * Wraps an existing native camera by its pointer; unlike HBKButton, this class has no
     * newObject override.
     */
    public HBKCamera(long ptr) {
        super(ptr);
    }

    public void setViewM(HBKMat4x4 viewM) {
        setViewM(this.ptr, viewM);
    }

    /**
     * Same role as setViewM, but takes an HMatrix; the methods ending in 2 take or return HMatrix
     * instead of HBKMat4x4.
     */
    public void setViewM2(HMatrix viewMatrix) {
        setViewM2(this.ptr, viewMatrix);
    }

    /**
     * The screen point and layout size are forwarded unchanged, and the world-space result comes
     * back from native code as an HVector3.
     */
    public HVector3 screenToWorldSpace(final float screenX, final float screenY, final float screenZ, final float layoutWidth, final float layoutHeight) {
        return screenToWorldSpace(this.ptr, screenX, screenY, screenZ, layoutWidth, layoutHeight);
    }

    /**
     * The reverse of screenToWorldSpace, except that it takes screen sizes where that method takes
     * layout sizes.
     */
    public HVector3 worldSpaceToScreen(final float worldX, final float worldY, final float worldZ, final float screenWidth, final float screenHeight) {
        return worldSpaceToScreen(this.ptr, worldX, worldY, worldZ, screenWidth, screenHeight);
    }

    public HBKMat4x4 getViewM() {
        return getViewM(this.ptr);
    }

    public HMatrix getViewM2() {
        return getViewM2(this.ptr);
    }

    public HBKSceneNode getSceneNode() {
        // Builds a new HBKSceneNode around the returned pointer on every call, with no check for
        // 0.
        return new HBKSceneNode(getSceneNode(this.ptr));
    }

    // 设置投影矩阵
    public void setProjM(final HBKMat4x4 projM) {
        setProjM(this.ptr, projM);
    }

    public void setProjM2(final HMatrix projMatrix) {
        setProjM2(this.ptr, projMatrix);
    }

    // 设置透视投影
    public void perspective(float fov_y, float aspect, float zNear, float zFar) {
        // All four values pass through unchanged, and getFovy, getAspect, getZNear and getZFar
        // read the stored values back from native code.
        perspective(this.ptr, fov_y, aspect, zNear, zFar);
    }

    /**
     * Returns the projection kind as a raw int code from native code.
     */
    public int getProjType() {
        return getProjType(this.ptr);
    }

    public float getAspect() {
        return getAspect(this.ptr);
    }

    public float getFovy() {
        return getFovy(this.ptr);
    }

    public void setFovy(float fovy) {
        setFovy(this.ptr, fovy);
    }

    public float getZNear() {
        return getZNear(this.ptr);
    }

    public float getZFar() {
        return getZFar(this.ptr);
    }

    // 设置正交投影
    public void ortho(float left, float right, float bottom, float top, float zNear, float zFar) {
        ortho(this.ptr, left, right, bottom, top, zNear, zFar);
    }

    /**
     * The ortho width and height can be read and set on their own, after ortho has set all six
     * bounds.
     */
    public float getOrthoWidth() {
        return getOrthoWidth(this.ptr);
    }

    public void setOrthoWidth(float width) {
        setOrthoWidth(this.ptr, width);
    }

    public float getOrthoHeight() {
        return getOrthoHeight(this.ptr);
    }

    public void setOrthoHeight(float height) {
        setOrthoHeight(this.ptr, height);
    }

    // flip x、y坐标系
    public void flipFrustum(boolean isFlipX, boolean isFlipY) {
        flipFrustum(this.ptr, isFlipX, isFlipY);
    }

    public HBKMat4x4 getProjM() {
        return getProjM(this.ptr);
    }

    //设置 view 矩阵
    public void lookAt(final HVector3 eye, final HVector3 center, final HVector3 up) {
        lookAt(this.ptr, eye, center, up);
    }


    // render layer 相关
    public void addRenderLayer(int layer) {
        // Layer ints are forwarded unchanged; getLayer reads by index with getNumLayer as the
        // count, and Java does no bounds check.
        addRenderLayer(this.ptr, layer);
    }

    public void removeRenderLayer(int layer) {
        removeRenderLayer(this.ptr, layer);
    }

    public int getNumLayer() {
        return getNumLayer(this.ptr);
    }

    public int getLayer(int index) {
        return getLayer(this.ptr, index);
    }

    public void setRenderTargetName(final String name) {
        setRenderTargetName(this.ptr, name);
    }

    public String getRenderTargetName() {
        return getRenderTargetName(this.ptr);
    }

    /**
     * loadAction and antiAliasingType are plain int codes that are forwarded without validation.
     */
    public void setRenderTargetLoadAction(int loadAction) {
        setRenderTargetLoadAction(this.ptr, loadAction);
    }

    public int getRenderTargetLoadAction() {
        return getRenderTargetLoadAction(this.ptr);
    }

    public void setRenderTargetEnableDepthTest(boolean enableDepthTest) {
        setRenderTargetEnableDepthTest(this.ptr, enableDepthTest);
    }

    public void setRenderTargetAntiAliasingType(int antiAliasingType) {
        setRenderTargetAntiAliasingType(this.ptr, antiAliasingType);
    }

    public int getRenderTargetAntiAliasingType() {
        return getRenderTargetAntiAliasingType(this.ptr);
    }

    /**
     * Width and height are ints forwarded as given, with no check in Java for zero or negative
     * sizes.
     */
    public void setRenderTargetSize(int width, int height) {
        setRenderTargetSize(this.ptr, width, height);
    }

    @Override
    public void setIsActive(boolean is_active) {
        setIsActive(this.ptr, is_active);
    }

    /**
     * The dirty flag is only set and read through native code; nothing in this class changes it on
     * its own.
     */
    public void setIsDirty(boolean is_dirty) {
        setIsDirty(this.ptr, is_dirty);
    }

    public boolean getIsDirty() {
        return getIsDirty(this.ptr);
    }

    public void setProjAdjustScreen(boolean isAdjust) {
        setProjAdjustScreen(this.ptr, isAdjust);
    }

    public int getIsAdjustScreen() {
        return getIsAdjustScreen(this.ptr);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(this.ptr);
    }

    @Override
    public void cloneTo(HBKComponent obj) {
        // A null target is sent as pointer 0 rather than calling getNativePtr on null.
        cloneTo(this.ptr, obj == null ? 0 : obj.getNativePtr());
    }


    /**
     * Each private native below mirrors a public method, taking the camera pointer first; their
     * signatures must stay in step with the native library's JNI functions.
     */
    private native void setViewM(long ptr, HBKMat4x4 viewM);

    private native void setViewM2(long ptr, HMatrix matrix);

    private native HVector3 screenToWorldSpace(long ptr, float screenX, float screenY, float screenZ, float layoutWidth, float layoutHeight);

    private native HVector3 worldSpaceToScreen(long ptr, float worldX, float worldY, float worldZ, float screenWidth, float screenHeight);

    private native HBKMat4x4 getViewM(long ptr);

    private native HMatrix getViewM2(long ptr);

    /**
     * Returns a raw pointer that getSceneNode wraps.
     */
    private native long getSceneNode(long native_ptr);

    private native void setProjM(long ptr, HBKMat4x4 projM);

    private native void setProjM2(long ptr, HMatrix proj);

    private native void perspective(long ptr, float fov_y, float aspect, float zNear, float zFar);

    private native int getProjType(long ptr);

    private native float getAspect(long ptr);

    private native float getFovy(long ptr);

    private native void setFovy(long ptr, float fovy);

    private native float getZNear(long ptr);

    private native float getZFar(long ptr);

    private native void ortho(long ptr, float left, float right, float bottom, float top, float zNear, float zFar);

    private native float getOrthoWidth(long ptr);

    private native void setOrthoWidth(long ptr, float width);

    private native float getOrthoHeight(long ptr);

    private native void setOrthoHeight(long ptr, float height);

    private native void flipFrustum(long ptr, boolean isFlipX, boolean isFlipY);

    private native HBKMat4x4 getProjM(long ptr);

    private native void lookAt(long ptr, HVector3 eye, HVector3 center, HVector3 up);

    private native void addRenderLayer(long ptr, int layer);

    private native void removeRenderLayer(long ptr, int layer);

    private native int getNumLayer(long ptr);

    private native int getLayer(long ptr, int idx);

    private native void setRenderTargetName(long ptr, String name);

    private native String getRenderTargetName(long ptr);

    private native void setRenderTargetLoadAction(long ptr, int loadAction);

    private native int getRenderTargetLoadAction(long ptr);

    private native void setRenderTargetEnableDepthTest(long ptr, boolean enableDepthTest);

    private native void setRenderTargetAntiAliasingType(long ptr, int antiAliasingType);

    private native int getRenderTargetAntiAliasingType(long ptr);

    private native void setRenderTargetSize(long ptr, int width, int height);

    private native void setIsActive(long ptr, boolean is_active);

    private native void setIsDirty(long ptr, boolean is_dirty);

    private native boolean getIsDirty(long ptr);

    private native void setProjAdjustScreen(long ptr, boolean is_adjust);

    private native int getIsAdjustScreen(long ptr);

    private native boolean getIsActive(long ptr);

    /**
     * native_obj_ptr is 0 when the Java caller passed null.
     */
    private native void cloneTo(long ptr, long native_obj_ptr);


}
