/*
 * Wraps a native overlay object known only by a long handle, and every public method hands that
 * handle to a matching private native method. The handle comes from the constructor, and nothing
 * in this class checks that it is nonzero, so a caller must supply a live handle before using any
 * method. Layout can be set in two ways: absolute placement through setPosition and setSize, or
 * relative rules against the parent or against sibling overlays. Sibling handles are read through
 * getNativePtr.
 */
package com.dallevex.beautykit;

public class HBKOverlayView implements HBKObjectInterface{

    /**
     * Native handle for the overlay. It is protected so subclasses can read it, and this class
     * never reassigns it after the constructor, so getNativePtr returns the constructor's value
     * even after destroy.
     */
    protected long ptr = 0;

    /**
     * Adopts a handle made elsewhere; no native object is created here.
     */
    public HBKOverlayView(long ptr){
        this.ptr = ptr;
    }

    /**
     * Exposes the handle so another overlay can use this one as the anchor in toLeftOf and the
     * other relative-placement methods.
     */
    public long getNativePtr(){
        return ptr;
    }

    public void setRenderGroup(int group){
        setRenderGroup(ptr, group);
    }

    public int getRenderGroup(){
        return getRenderGroup(ptr);
    }

    public void setVisible(boolean visible){
        setVisible(ptr, visible);
    }

    public boolean isVisible(){
       return isVisible(ptr);
    }

    /**
     * The ratio is passed through with no range check, so zero or negative values reach native
     * code unchanged.
     */
    public void setScaleRatio(float ratio){ setScaleRatio(ptr, ratio); }

    public float getScaleRatio(){ return getScaleRatio(ptr); }

    public void destroy() {
        destroy(ptr);
    }

    public void makeDirty() { makeDirty(ptr); }

    /**
     * Left and top are integers forwarded as given, with no clamping against the parent's size on
     * the Java side.
     */
    public void setPosition(int left, int top){
        setPosition(ptr, left, top);
    }

    public void setSize(int width, int height){
        setSize(ptr, width, height);
    }

    public void centerInParent(boolean center) {
        centerInParent(ptr, center);
    }

    public void centerHorizontal(boolean center){
        centerHorizontal(ptr, center);
    }

    public void centerVertical(boolean center){
        centerVertical(ptr, center);
    }

    public void alignParentTop(boolean topOf){
        alignParentTop(ptr, topOf);
    }

    public void alignParentBottom(boolean bottomOf){
        alignParentBottom(ptr, bottomOf);
    }

    /**
     * alignParentLeft and alignParentRight take a flag named centerInParent, which is forwarded
     * unchanged as the boolean for that rule, just as the top and bottom variants forward topOf
     * and bottomOf.
     */
    public void alignParentLeft(boolean centerInParent){
        alignParentLeft(ptr, centerInParent);
    }

    public void alignParentRight(boolean centerInParent){
        alignParentRight(ptr, centerInParent);
    }

    /**
     * The single-value setMargin uses its own native entry point, separate from the four per-side
     * setters below, so calling one does not call the others on the Java side.
     */
    public void setMargin(int margin){
        setMargin(ptr, margin);
    }

    public void setMarginLeft(int margin){
        setMarginLeft(ptr, margin);
    }

    public void setMarginRight(int margin){
        setMarginRight(ptr, margin);
    }

    public void setMarginTop(int margin){
        setMarginTop(ptr, margin);
    }

    public void setMarginBottom(int margin){
        setMarginBottom(ptr, margin);
    }

    /**
     * A null anchor is sent as handle 0 instead of throwing, and all nine relative-placement
     * methods follow this rule; for example, toLeftOf(null) becomes toLeftOf(ptr, 0).
     */
    public void toLeftOf(HBKOverlayView anchor){
        toLeftOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void toRightOf(HBKOverlayView anchor){
        toRightOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void aboveOf(HBKOverlayView anchor){
        aboveOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }


    public void belowOf(HBKOverlayView anchor){
        belowOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void alignTopOf(HBKOverlayView anchor){
        alignTopOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void alignBottomOf(HBKOverlayView anchor){
        alignBottomOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void alignLeftOf(HBKOverlayView anchor){
        alignLeftOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void alignRightOf(HBKOverlayView anchor){
        alignRightOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    public void alignBaselineOf(HBKOverlayView anchor){
        alignBaselineOf(ptr, (anchor != null ? anchor.getNativePtr() : 0));
    }

    /**
     * Each native entry point takes the handle first, and the anchor variants take a second handle
     * in place of a Java object.
     */
    private native void setRenderGroup(long ptr, int group);
    private native int getRenderGroup(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setScaleRatio(long ptr, float ratio);
    private native float getScaleRatio(long ptr);
    private native void destroy(long ptr);
    private native void makeDirty(long ptr);
    private native void setPosition(long ptr, int left, int top);
    private native void setSize(long ptr, int width, int height);
    private native void centerInParent(long ptr, boolean center);
    private native void centerHorizontal(long ptr, boolean center);
    private native void centerVertical(long ptr, boolean center);
    private native void alignParentTop(long ptr, boolean topOf);
    private native void alignParentBottom(long ptr, boolean bottomOf);
    private native void alignParentLeft(long ptr, boolean centerInParent);
    private native void alignParentRight(long ptr, boolean centerInParent);
    private native void setMargin(long ptr, int margin);
    private native void setMarginLeft(long ptr, int margin);
    private native void setMarginRight(long ptr, int margin);
    private native void setMarginTop(long ptr, int margin);
    private native void setMarginBottom(long ptr, int margin);
    private native void toLeftOf(long ptr, long anchor);
    private native void toRightOf(long ptr, long anchor);
    private native void aboveOf(long ptr, long anchor);
    private native void belowOf(long ptr, long anchor);
    private native void alignTopOf(long ptr, long anchor);
    private native void alignBottomOf(long ptr, long anchor);
    private native void alignLeftOf(long ptr, long anchor);
    private native void alignRightOf(long ptr, long anchor);
    private native void alignBaselineOf(long ptr, long anchor);
}
