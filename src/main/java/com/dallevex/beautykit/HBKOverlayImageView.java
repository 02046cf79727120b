/*
 * Wraps a native overlay image view. Its image comes from raw bytes, a file or a name, and it can
 * be clipped to a rectangle, rounded rectangle, circle or mask image. It can also be given a
 * border and scale type and moved with an animation. Each public method forwards to a private
 * native method of the same name and passes the handle ptr first. The class has no fields, so all
 * state, including the source image size, lives in native code and is read back through getters.
 * Enums cross as ordinals and referenced views as handles, with null sent as 0.
 */
package com.dallevex.beautykit;

public class HBKOverlayImageView extends HBKOverlayView {

    public HBKOverlayImageView(long ptr) {
        super(ptr);
    }

    public HBoundingBox getBoundingBox() {
        // The HBoundingBox is created and returned by native code; this class returns it without
        // changes.
        return getBoundingBox(ptr);
    }

    /**
     * Sent to native code by ordinal: Stretch is 0, PreserveAspectRatio is 1 and
     * PreserveAspectRatioAndFill is 2. Inserting or reordering constants changes what existing
     * callers send.
     */
    public enum HBKOverlayImageViewScaleType {
        HBKOverlayImageViewScaleTypeStretch,
        HBKOverlayImageViewScaleTypePreserveAspectRatio,
        HBKOverlayImageViewScaleTypePreserveAspectRatioAndFill
    }

    public void setScaleType(HBKOverlayImageViewScaleType scaleType) {
        // A null scaleType throws NullPointerException on ordinal() before the native call is
        // made.
        setScaleType(ptr, scaleType.ordinal());
    }

    public void setImageByRgbaData(byte[] imageData, int width, int height) {
        // The array, width and height go to native code together, with no length check here. If
        // the bytes are packed four per pixel, a 2 by 3 image needs 2*3*4 = 24 bytes.
        setImageByRgbaData(ptr, imageData, width, height);
    }

    public void setImageByFile(String path) {
        // The three image setters (raw bytes, file path and name) are separate native calls. Java
        // keeps no record of which source was used last.
        setImageByFile(ptr, path);
    }

    public void setImageByName(String imageName) {
        setImageByName(ptr, imageName);
    }

    public int getSrcImageWidth() {
        // Read from native code on each call rather than cached from the width and height given to
        // setImageByRgbaData.
        return getSrcImageWidth(ptr);
    }

    public int getSrcImageHeight() {
        return getSrcImageHeight(ptr);
    }

    public void setShapeAsRectangle() {
        setShapeAsRectangle(ptr);
    }

    public void setShapeAsRoundedRectangle(float cornerRadius) {
        // The corner radius is forwarded unchanged; Java checks no range.
        setShapeAsRoundedRectangle(ptr, cornerRadius);
    }

    public void setShapeAsCircle() {
        setShapeAsCircle(ptr);
    }

    public void setShapeUsingCustomMaskImage(String path) {
        // Each of the four shape setters makes its own native call, and the mask path here is
        // passed on unchecked.
        setShapeUsingCustomMaskImage(ptr, path);
    }

    /**
     * 设置边框
     * @param width 宽度
     * @param red 红色值
     * @param green 绿色值
     * @param blue 蓝色值
     * @param alpha 不透明度
     */
    public void setBorder(float width, float red, float green, float blue, float alpha) {
        // The width and the four colour components are floats forwarded unchanged; Java checks no
        // range on any of them.
        setBorder(ptr, width, red, green, blue, alpha);
    }

    /**
     * 动画，改变位置和尺寸
     *
     * @param x                   x坐标
     * @param y                   y坐标
     * @param width               宽度
     * @param height              高度
     * @param duration            持续时间
     * @param animationInterpolation 插值方法
     */
    public void animateToRect(int x, int y, int width, int height, double duration, HBKCommon.HBKAnimationInterpolation animationInterpolation) {
        // The interpolation crosses as its ordinal, so reordering
        // HBKCommon.HBKAnimationInterpolation changes the int that native code sees. A null
        // interpolation throws NullPointerException before the native call, and the double
        // duration is passed on unconverted.
        animateToRect(ptr, x, y, width, height, duration, animationInterpolation.ordinal());
    }

    @Override
    public void setRenderGroup(int renderGroup) {
        // Native methods belong to the class that declares them. These overrides therefore need
        // their own native entries for HBKOverlayImageView, apart from those of the other overlay
        // views.
        setRenderGroup(ptr, renderGroup);
    }

    @Override
    public int getRenderGroup() {
        return getRenderGroup(ptr);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setVisible(ptr, isVisible);
    }

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    @Override
    public void setScaleRatio(float scaleRatio) {
        setScaleRatio(ptr, scaleRatio);
    }

    @Override
    public float getScaleRatio() {
        return getScaleRatio(ptr);
    }

    @Override
    public void destroy() {
        destroy(ptr);
    }

    @Override
    public void makeDirty() {
        makeDirty(ptr);
    }

    @Override
    public void setPosition(int x, int y) {
        setPosition(ptr, x, y);
    }

    @Override
    public void setSize(int width, int height) {
        setSize(ptr, width, height);
    }

    @Override
    public void centerInParent(boolean enabled) {
        centerInParent(ptr, enabled);
    }

    @Override
    public void centerHorizontal(boolean enabled) {
        centerHorizontal(ptr, enabled);
    }

    @Override
    public void centerVertical(boolean enabled) {
        centerVertical(ptr, enabled);
    }

    @Override
    public void alignParentTop(boolean enabled) {
        alignParentTop(ptr, enabled);
    }

    @Override
    public void alignParentBottom(boolean enabled) {
        alignParentBottom(ptr, enabled);
    }

    @Override
    public void alignParentLeft(boolean enabled) {
        alignParentLeft(ptr, enabled);
    }

    @Override
    public void alignParentRight(boolean enabled) {
        alignParentRight(ptr, enabled);
    }

    @Override
    public void setMargin(int margin) {
        setMargin(ptr, margin);
    }

    @Override
    public void setMarginLeft(int margin) {
        setMarginLeft(ptr, margin);
    }

    @Override
    public void setMarginRight(int margin) {
        setMarginRight(ptr, margin);
    }

    @Override
    public void setMarginTop(int margin) {
        setMarginTop(ptr, margin);
    }

    @Override
    public void setMarginBottom(int margin) {
        setMarginBottom(ptr, margin);
    }

    @Override
    public void toLeftOf(HBKOverlayView child) {
        // A null reference view is sent as handle 0 rather than throwing NullPointerException.
        // Every relative-layout method in this class applies the same mapping.
        long childPtr = child == null ? 0 : child.getNativePtr();
        toLeftOf(ptr, childPtr);
    }

    @Override
    public void toRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        toRightOf(ptr, childPtr);
    }

    @Override
    public void aboveOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        aboveOf(ptr, childPtr);
    }

    @Override
    public void belowOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        belowOf(ptr, childPtr);
    }

    @Override
    public void alignTopOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignTopOf(ptr, childPtr);
    }

    @Override
    public void alignBottomOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignBottomOf(ptr, childPtr);
    }

    @Override
    public void alignLeftOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignLeftOf(ptr, childPtr);
    }

    @Override
    public void alignRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignRightOf(ptr, childPtr);
    }

    @Override
    public void alignBaselineOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignBaselineOf(ptr, childPtr);
    }

    /**
     * The private natives take the handle first. Only getBoundingBox returns a Java object; the
     * rest return primitives or nothing.
     */
    private native void setVisible(long ptr, boolean isVisible);

    private native boolean isVisible(long ptr);

    private native int getRenderGroup(long ptr);

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void setScaleRatio(long ptr, float v);

    private native float getScaleRatio(long ptr);

    private native void destroy(long ptr);

    private native void setImageByName(long ptr, String imageName);

    private native void setImageByRgbaData(long ptr, byte[] imageData, int width, int height);

    private native void setShapeAsRectangle(long ptr);

    private native void setShapeAsCircle(long ptr);

    private native void setShapeUsingCustomMaskImage(long nativePtr, String path);

    private native void setBorder(long ptr, float width, float red, float green, float blue, float alpha);

    private native void makeDirty(long ptr);

    private native void setPosition(long ptr, int x, int y);

    private native void setSize(long ptr, int width, int height);

    private native void centerInParent(long ptr, boolean enabled);

    private native void centerHorizontal(long ptr, boolean enabled);

    private native void centerVertical(long ptr, boolean enabled);

    private native void alignParentTop(long ptr, boolean enabled);

    private native void alignParentBottom(long ptr, boolean enabled);

    private native void alignParentLeft(long ptr, boolean enabled);

    private native void alignParentRight(long ptr, boolean enabled);

    private native void setMargin(long ptr, int margin);

    private native void setMarginLeft(long ptr, int margin);

    private native void setMarginRight(long ptr, int margin);

    private native void setMarginTop(long ptr, int margin);

    private native void setMarginBottom(long ptr, int margin);

    private native void toLeftOf(long ptr, long childPtr);

    private native void toRightOf(long ptr, long childPtr);

    private native void aboveOf(long ptr, long childPtr);

    private native void belowOf(long ptr, long childPtr);

    private native void alignTopOf(long ptr, long childPtr);

    private native void alignBottomOf(long ptr, long childPtr);

    private native void alignLeftOf(long ptr, long childPtr);

    private native void alignRightOf(long ptr, long childPtr);

    private native void alignBaselineOf(long ptr, long childPtr);

    private native void setImageByFile(long ptr, String path);

    private native void setShapeAsRoundedRectangle(long ptr, float cornerRadius);

    private native void setScaleType(long ptr, int scaleType);

    private native int getSrcImageWidth(long ptr);

    private native int getSrcImageHeight(long ptr);

    private native void animateToRect(long nativePtr, int x, int y, int width, int height, double duration, int animationInterpolation);

    private native HBoundingBox getBoundingBox(long nativePtr);

}
