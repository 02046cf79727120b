/*
 * Java front for one native overlay text label. Every public method takes the ptr handle held by
 * HBKOverlayView, adds its own arguments and calls a private native method of the same name. The
 * class declares no fields, so all label state is read and written on the native side. Enum
 * choices cross as ordinal ints, other views as their native pointers (0 for null), and colours as
 * four separate floats. Setters for text, font, style, layout and visibility change that native
 * object. Getters such as getContentWidth, getRenderGroup and getBoundingBox read values back from
 * it.
 */
package com.dallevex.beautykit;

public class HBKOverlayLabel extends HBKOverlayView
{
    /**
     * Hands the given handle straight to HBKOverlayView and does nothing else, so the label must
     * already exist natively before this wrapper is built.
     */
    public HBKOverlayLabel(long ptr) { super(ptr); }

    public HBoundingBox getBoundingBox()
    {
        // Returns the HBoundingBox object that the native side builds; this method neither copies
        // nor checks it.
        return this.getBoundingBox(ptr);
    }
    private native HBoundingBox getBoundingBox(long ptr);

    /**
     * Constants reach native code only as their ordinal: Alphabetic is 0, Top 1, Hanging 2, Bottom
     * 3 and Middle 4. Inserting or reordering constants changes the number the native side
     * receives.
     */
    public static enum HBKOverlayLabelTextBaseline
    {
        HBKOverlayLabelTextBaselineAlphabetic,
        HBKOverlayLabelTextBaselineTop,
        HBKOverlayLabelTextBaselineHanging,
        HBKOverlayLabelTextBaselineBottom,
        HBKOverlayLabelTextBaselineMiddle,
    }
    public void setTextBaseline(HBKOverlayLabelTextBaseline baseline)
    {
        // A null baseline throws NullPointerException at ordinal() before any native call is made.
        setTextBaseline(ptr, baseline.ordinal());
    }
    private native void setTextBaseline(long ptr, int baseline);

    /**
     * Sent as ordinals as well: Left 0, Start 1, Right 2, End 3, Center 4. The order of these
     * constants is part of the contract with the native code.
     */
    public static enum HBKOverlayLabelTextAlign
    {
        HBKOverlayLabelTextAlignLeft,
        HBKOverlayLabelTextAlignStart,
        HBKOverlayLabelTextAlignRight,
        HBKOverlayLabelTextAlignEnd,
        HBKOverlayLabelTextAlignCenter,
    }
    public void setTextAlign(HBKOverlayLabelTextAlign align)
    {
        // As with setTextBaseline, a null align fails on ordinal() before reaching native code.
        setTextAlign(ptr, align.ordinal());
    }
    private native void setTextAlign(long ptr, int align);

    public void setFont(String font)
    {
        setFont(ptr, font);
    }
    private native void setFont(long ptr, String font);

    public void setFontSize(int fontSize)
    {
        setFontSize(ptr, fontSize);
    }
    private native void setFontSize(long ptr, int fontSize);

    public void setText(String text)
    {
        setText(ptr, text);
    }
    private native void setText(long ptr, String text);

    /**
     * Each channel is forwarded as given; no clamping or range check happens here.
     */
    public void setColor(float r, float g, float b, float a)
    {
        setColor(ptr, r, g, b, a);
    }
    private native void setColor(long ptr, float r, float g, float b, float a);

    public void setBorderWidth(float width)
    {
        setBorderWidth(ptr, width);
    }
    private native void setBorderWidth(long ptr, float width);

    /**
     * Forwarded the same way as setColor, four floats with no checks on this side.
     */
    public void setBorderColor(float r, float g, float b, float a)
    {
        setBorderColor(ptr, r, g, b, a);
    }
    private native void setBorderColor(long ptr, float r, float g, float b, float a);

    public void setShadowColor(float r, float g, float b, float a)
    {
        setShadowColor(ptr, r, g, b, a);
    }
    private native void setShadowColor(long ptr, float r, float g, float b, float a);

    public void setShadowBlur(int blur)
    {
        setShadowBlur(ptr, blur);
    }
    private native void setShadowBlur(long ptr, int shadowBlur);

    public void setShadowOffsetX(float x)
    {
        setShadowOffsetX(ptr, x);
    }
    private native void setShadowOffsetX(long ptr, float x);

    public void setShadowOffsetY(float y)
    {
        setShadowOffsetY(ptr, y);
    }
    private native void setShadowOffsetY(long ptr, float y);

    /**
     * Both content sizes are queried from the native label on every call; nothing is cached here.
     */
    public float getContentWidth() { return getContentWidth(ptr); }
    private native float getContentWidth(long ptr);

    public float getContentHeight() { return getContentHeight(ptr); }
    private native float getContentHeight(long ptr);

    /**
     * The group number goes to native code unchanged; getRenderGroup reads the native value back
     * rather than a Java copy.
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
     * Forwards the ratio unchanged; getScaleRatio below reads it back from the native object.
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
     * Only calls the native destroy with the handle; this object keeps its ptr afterwards.
     */
    public void destroy()
    {
        destroy(ptr);
    }
    private native void destroy(long ptr);

    /**
     * Passes the handle to native makeDirty with no other work on the Java side.
     */
    public void makeDirty() { this.makeDirty(ptr); }
    private native void makeDirty(long ptr);

    public void setPosition(int x, int y) { this.setPosition(ptr, x, y); }
    private native void setPosition(long ptr, int x, int y);

    public void setSize(int width, int height) { this.setSize(ptr, width, height); }
    private native void setSize(long ptr, int width, int height);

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
     * A null other is sent as pointer 0, so the native side, not Java, decides what a missing
     * reference view means. The same null-to-0 mapping holds for every relative-placement method
     * below.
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
     * Uses the same rule as the other relative methods: the other view's getNativePtr value, or 0
     * when it is null.
     */
    public void alignBaselineOf(HBKOverlayView other)
    { this.alignBaselineOf(ptr, other == null ? 0 : other.getNativePtr()); }
    private native void alignBaselineOf(long ptr, long otherPtr);
}
