/*
 * Java front for one native overlay particle-effect view. Each public method passes the ptr handle
 * held by HBKOverlayView, together with its arguments, to a private native method of the same
 * name. The class declares no fields of its own. State such as the loaded effect config, scale,
 * placement, render group and visibility lives on the native side. Getters read it back through
 * native calls. Relative-layout methods pass another view's native pointer, or 0 when that view is
 * null.
 */
package com.dallevex.beautykit;

public class HBKOverlayParticleEffectView extends HBKOverlayView
{
    /**
     * Only passes the existing handle to HBKOverlayView; no native object is created here.
     */
    public HBKOverlayParticleEffectView(long ptr) { super(ptr); }

    /**
     * The config string is forwarded unchanged; this method does no parsing or validation.
     */
    public void loadEffectConfig(String config)
    {
        loadEffectConfig(ptr, config);
    }
    private native void loadEffectConfig(long ptr, String config);

    /**
     * Calls its own native setScale, which is a different entry point from setScaleRatio further
     * down.
     */
    public void setScale(float scale)
    {
        setScale(ptr, scale);
    }
    private native void setScale(long ptr, float scale);

    /**
     * Takes float coordinates and calls native setLocation. setPosition just below takes ints and
     * calls a different native method.
     */
    public void setLocation(float x, float y)
    {
        setLocation(ptr, x, y);
    }
    private native void setLocation(long ptr, float x, float y);

    public void setPosition(int x, int y) { this.setPosition(ptr, x, y); }
    private native void setPosition(long ptr, int x, int y);

    /**
     * Forwards the group as is; getRenderGroup returns whatever the native view reports, not a
     * Java-side copy.
     */
    public void setRenderGroup(int group)
    {
        setRenderGroup(ptr, group);
    }
    private native void setRenderGroup(long ptr, int group);

    public int getRenderGroup()
    {
        return getRenderGroup(ptr);
    }
    private native int getRenderGroup(long ptr);

    /**
     * Visibility is kept natively; isVisible queries it again on each call.
     */
    public void setVisible(boolean visible)
    {
        setVisible(ptr, visible);
    }
    private native void setVisible(long ptr, boolean visible);

    public boolean isVisible()
    {
        return isVisible(ptr);
    }
    private native boolean isVisible(long ptr);

    /**
     * Forwards the ratio unchanged; getScaleRatio reads the native value back.
     */
    public void setScaleRatio(float ratio)
    {
        setScaleRatio(ptr, ratio);
    }
    private native void setScaleRatio(long ptr, float ratio);

    public float getScaleRatio()
    {
        return getScaleRatio(ptr);
    }
    private native float getScaleRatio(long ptr);

    /**
     * Only calls native destroy with the handle; the Java object and its ptr remain in place.
     */
    public void destroy()
    {
        destroy(ptr);
    }
    private native void destroy(long ptr);

    public void makeDirty() { this.makeDirty(ptr); }
    private native void makeDirty(long ptr);

    /**
     * Width and height go to native code unchanged, with no check for zero or negative values
     * here.
     */
    public void setSize(int width, int height) { this.setSize(ptr, width, height); }
    private native void setSize(long ptr, int width, int height);

    /**
     * Each of these boolean layout flags is passed through as given, so false is sent too and the
     * native side decides what it does.
     */
    public void centerInParent(boolean center) { this.centerInParent(ptr, center); }
    private native void centerInParent(long ptr, boolean center);

    public void centerHorizontal(boolean horizontal) { this.centerHorizontal(ptr, horizontal); }
    private native void centerHorizontal(long ptr, boolean horizontal);

    public void centerVertical(boolean vertical) { this.centerVertical(ptr, vertical); }
    private native void centerVertical(long ptr, boolean vertical);

    public void alignParentTop(boolean alignTop) { this.alignParentTop(ptr, alignTop); }
    private native void alignParentTop(long ptr, boolean alignTop);

    public void alignParentBottom(boolean alignBottom) { this.alignParentBottom(ptr, alignBottom); }
    private native void alignParentBottom(long ptr, boolean alignBottom);

    public void alignParentLeft(boolean alignLeft) { this.alignParentLeft(ptr, alignLeft); }
    private native void alignParentLeft(long ptr, boolean alignLeft);

    public void alignParentRight(boolean alignRight) { this.alignParentRight(ptr, alignRight); }
    private native void alignParentRight(long ptr, boolean alignRight);

    /**
     * setMargin and the per-side setters below each call their own native method; nothing here
     * combines or orders them.
     */
    public void setMargin(int margin) { this.setMargin(ptr, margin); }
    private native void setMargin(long ptr, int margin);

    public void setMarginLeft(int margin) { this.setMarginLeft(ptr, margin); }
    private native void setMarginLeft(long ptr, int margin);

    public void setMarginRight(int margin) { this.setMarginRight(ptr, margin); }
    private native void setMarginRight(long ptr, int margin);

    public void setMarginTop(int margin) { this.setMarginTop(ptr, margin); }
    private native void setMarginTop(long ptr, int margin);

    public void setMarginBottom(int margin) { this.setMarginBottom(ptr, margin); }
    private native void setMarginBottom(long ptr, int margin);

    /**
     * A null other becomes pointer 0. Otherwise the other view's getNativePtr value is sent, so
     * both views' handles reach native code together.
     */
    public void toLeftOf(HBKOverlayView other)
    { this.toLeftOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void toLeftOf(long ptr, long otherPtr);

    public void toRightOf(HBKOverlayView other)
    { this.toRightOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void toRightOf(long ptr, long otherPtr);

    public void aboveOf(HBKOverlayView other)
    { this.aboveOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void aboveOf(long ptr, long otherPtr);

    public void belowOf(HBKOverlayView other)
    { this.belowOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void belowOf(long ptr, long otherPtr);

    public void alignTopOf(HBKOverlayView other)
    { this.alignTopOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignTopOf(long ptr, long otherPtr);

    public void alignBottomOf(HBKOverlayView other)
    { this.alignBottomOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignBottomOf(long ptr, long otherPtr);

    public void alignLeftOf(HBKOverlayView other)
    { this.alignLeftOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignLeftOf(long ptr, long otherPtr);

    public void alignRightOf(HBKOverlayView other)
    { this.alignRightOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignRightOf(long ptr, long otherPtr);

    /**
     * Uses the same null-to-0 rule as the other relative-placement methods above.
     */
    public void alignBaselineOf(HBKOverlayView other)
    { this.alignBaselineOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignBaselineOf(long ptr, long otherPtr);
}
