/*
 * Wraps a native overlay button. It sets normal and focused images, registers a click callback,
 * and reports pressed state and a bounding box, alongside the visibility, scale and
 * relative-layout calls shared with other overlay views. Each public method forwards to a private
 * native method of the same name and passes the handle ptr first. The class stores no fields, so
 * every getter reads from native code. Layout methods pass the views they refer to as native
 * handles, with null sent as 0.
 */
package com.dallevex.beautykit;

public class HBKOverlayButton extends HBKOverlayView {

    public HBKOverlayButton(long ptr) {
        super(ptr);
    }

    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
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
    public void makeDirty() {
        makeDirty(ptr);
    }

    @Override
    public void destroy() {
        destroy(ptr);
    }

    public boolean isPressed() {
        // Read from native code on every call with nothing cached in Java, so the result reflects
        // the native button at the moment of the call.
        return isPressed(ptr);
    }

    public HBoundingBox getBoundingBox() {
        // The HBoundingBox object is returned directly by native code rather than wrapped from a
        // handle, and this class neither builds nor adjusts it.
        return getBoundingBox(ptr);
    }

    public void setOnClickListener(HBKCallback0 onClickListener) {
        // The HBKCallback0 is passed to native code as a Java object, and this class keeps no
        // reference of its own to it.
        setOnClickListener(ptr, onClickListener);
    }

    public void setImage(String imagePath) {
        // setImage and setFocusedImage each forward their own path in a separate native call;
        // neither path is checked in Java.
        setImage(ptr, imagePath);
    }

    public void setFocusedImage(String imagePath) {
        setFocusedImage(ptr, imagePath);
    }

    @Override
    public void setPosition(int x, int y) {
        // Native methods belong to the class that declares them. The native library must therefore
        // supply these layout entries for HBKOverlayButton separately from the other overlay view
        // classes, even where the behaviour matches.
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
        // A null reference view becomes handle 0, so the call still reaches native code instead of
        // throwing NullPointerException. Every relative-layout method in this class uses the same
        // mapping, whatever its spacing.
        long childPtr = child == null ? 0 : child.getNativePtr();
        toLeftOf(ptr, childPtr);
    }

    @Override
    public void toRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        toRightOf(ptr,childPtr);
    }

    @Override
    public void aboveOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        aboveOf(ptr, childPtr);
    }

    @Override
    public void belowOf(HBKOverlayView child) {
        long childPtr = child ==null ?0:child.getNativePtr();
        belowOf(ptr, childPtr);
    }

    @Override
    public void alignTopOf(HBKOverlayView child) {
        long childPtr = child == null ?0:child.getNativePtr();
        alignTopOf(ptr, childPtr);
    }

    @Override
    public void alignBottomOf(HBKOverlayView child) {
        long childPtr = child==null?0:child.getNativePtr();
        alignBottomOf(ptr, childPtr);
    }

    @Override
    public void alignLeftOf(HBKOverlayView child) {
        long childPtr = child ==null?0:child.getNativePtr();
        alignLeftOf(ptr, childPtr);
    }

    @Override
    public void alignRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 :child.getNativePtr();
        alignRightOf(ptr, childPtr);
    }

    @Override
    public void alignBaselineOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 :child.getNativePtr();
        alignBaselineOf(ptr, childPtr);
    }

    @Override
    public int getRenderGroup() {
        // The render group is read back from native code each time, not remembered from the last
        // setRenderGroup call.
        return getRenderGroup(ptr);
    }

    @Override
    public void setScaleRatio(float scaleRatio) {
        // The ratio is forwarded unchanged; no range is enforced in Java.
        setScaleRatio(ptr, scaleRatio);
    }

    @Override
    public float getScaleRatio() {
        return getScaleRatio(ptr);
    }

    private native void setVisible(long nativePtr, boolean isVisible);

    private native void setScaleRatio(long nativePtr, float scaleRatio);

    private native int getRenderGroup(long nativePtr);

    private native float getScaleRatio(long nativePtr);

    private native boolean isVisible(long nativePtr);

    private native void setRenderGroup(long nativePtr, int renderGroup);

    private native void destroy(long nativePtr);

    private native void makeDirty(long nativePtr);

    private native boolean isPressed(long nativePtr);

    /**
     * Unlike the other natives here, this one returns a Java object, so native code must create
     * the HBoundingBox instance itself.
     */
    private native HBoundingBox getBoundingBox(long nativePtr);

    private native void setOnClickListener(long nativePtr, HBKCallback0 onClickListener);

    private native void setImage(long nativePtr, String imagePath);

    private native void setFocusedImage(long nativePtr, String imagePath);

    private native void setPosition(long nativePtr, int x, int y);

    private native void setSize(long nativePtr, int width, int height);

    private native void centerInParent(long nativePtr, boolean enabled);

    private native void centerHorizontal(long nativePtr, boolean enabled);

    private native void centerVertical(long nativePtr, boolean enabled);

    private native void alignParentTop(long nativePtr, boolean enabled);

    private native void alignParentBottom(long nativePtr, boolean enabled);

    private native void alignParentLeft(long nativePtr, boolean enabled);

    private native void alignParentRight(long nativePtr, boolean enabled);

    private native void setMargin(long nativePtr, int margin);

    private native void setMarginLeft(long nativePtr, int margin);

    private native void setMarginRight(long nativePtr, int margin);

    private native void setMarginTop(long nativePtr, int margin);

    private native void setMarginBottom(long nativePtr, int margin);

    private native void toLeftOf(long nativePtr, long childPtr);

    private native void toRightOf(long nativePtr, long childPtr);

    private native void aboveOf(long nativePtr, long childPtr);

    private native void belowOf(long nativePtr, long childPtr);

    private native void alignTopOf(long nativePtr, long childPtr);

    private native void alignBottomOf(long nativePtr, long childPtr);

    private native void alignLeftOf(long nativePtr, long childPtr);

    private native void alignRightOf(long nativePtr, long childPtr);

    private native void alignBaselineOf(long nativePtr, long childPtr);
}
