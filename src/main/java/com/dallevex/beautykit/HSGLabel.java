/*
 * Java handle for a native text label in a scene. It stores a native pointer and forwards layout,
 * transform, text, style, clipping and sizing calls to private native methods. Alignment is passed
 * as an enum mapped to fixed ints. Several getters return Java objects such as HBoundingBox,
 * HVector3 and HVector2 that the native code builds directly, so the Java class holds no state
 * beyond the pointer.
 */
package com.dallevex.beautykit;

public class HSGLabel implements HBKObjectInterface {

  /**
   * Native label handle from the constructor; 0 by default, not cleared by destroy, and not
   * checked before use.
   */
  protected long ptr = 0;

  public HSGLabel(long ptr) {
    this.ptr = ptr;
  }

  @Override
  public long getNativePtr() {
    return ptr;
  }

  public void destroy() {
    // Only the native destroy is called; ptr keeps its value afterwards, so later calls still pass
    // the same handle.
    destroy(ptr);
  }

  public void setRenderGroup(int group) {
    setRenderGroup(ptr, group);
  }

  public void setSize(float width, float height) {
    setSize(ptr, width, height);
  }

  public void setPosition(float x, float y) {
    setPosition(ptr, x, y);
  }

  public void setCenter(float x, float y) {
    setCenter(ptr, x, y);
  }

  public void setVisible(boolean visible) {
    setVisible(ptr, visible);
  }

  public HBoundingBox getBoundingBox() {
    // The native method returns the HBoundingBox object itself, so there is no wrapping step in
    // Java.
    return getBoundingBox(ptr);
  }

  public void translate(float deltaX, float deltaY) {
    translate(ptr, deltaX, deltaY);
  }

  public void rotate(float degree) {
    rotate(ptr, degree);
  }

  public void scale(float x, float y) {
    scale(ptr, x, y);
  }

  public void setText(String text) {
    setText(ptr, text);
  }

  public void setFontSize(int fontSize) {
    // Font size is an int, while the other size and position values are floats.
    setFontSize(ptr, fontSize);
  }

  public void setAlpha(float alpha) {
    setAlpha(ptr, alpha);
  }

  public void setColor(String color) {
    // Colour is given as a String, not numbers; the native side interprets its format, and Java
    // does no parsing.
    setColor(ptr, color);
  }

  public void setBorderColor(String borderColor) {
    setBorderColor(ptr, borderColor);
  }

  public enum HBKTextAlignment {
    /**
     * One enum holds both horizontal and vertical values; each constant carries an explicit int,
     * for example HBKTextAlignVCenter is 5, and that int is what native code receives instead of
     * the ordinal.
     */
    HBKTextAlignLeft(0), HBKTextAlignRight(1), HBKTextAlignHCenter(2), HBKTextAlignTop(3), HBKTextAlignBottom(
        4), HBKTextAlignVCenter(5);

    /**
     * Package-private, so classes in this package can read the int sent to native code.
     */
    int mValue;

    HBKTextAlignment(int value) {
      mValue = value;
    }
  }

  public void setHorizontalTextAlignment(HBKTextAlignment hAlignment) {
    // Sends hAlignment.mValue, for example 2 for HBKTextAlignHCenter; a null argument throws
    // NullPointerException before any native call.
    setHorizontalTextAlignment(ptr, hAlignment.mValue);
  }

  public void setVerticalTextAlignment(HBKTextAlignment vAlignment) {
    // Same int mapping as the horizontal setter, for example HBKTextAlignBottom sends 4; the enum
    // type does not limit which constants may be passed here.
    setVerticalTextAlignment(ptr, vAlignment.mValue);
  }

  public void enableClip(float degree) {
    // Although named as an enable switch, this takes a float argument that is forwarded unchanged;
    // isEnableClip reads the state back from native code.
    enableClip(ptr, degree);
  }

  public boolean isEnableClip() {
    return isEnableClip(ptr);
  }

  public void setOffset(float dx, float dy, float dz) {
    setOffset(ptr, dx, dy, dz);
  }

  public HVector3 getOffset() {
    // Returns an HVector3 built by native code, matching the three floats given to setOffset.
    return getOffset(ptr);
  }

  public void setAutoResizeForFitContent(boolean isAutoResize) {
    setAutoResizeForFitContent(ptr, isAutoResize);
  }

  public HVector2 getPaintedSize() {
    // The painted size comes from native code as an HVector2 and can be read after
    // setAutoResizeForFitContent or setText to see the size the native side reports.
    return getPaintedSize(ptr);
  }

  // private interface
  private native void destroy(long ptr);

  private native void setRenderGroup(long ptr, int group);

  private native void setSize(long ptr, float width, float height);

  private native void setPosition(long ptr, float x, float y);

  private native void setCenter(long ptr, float x, float y);

  private native void setVisible(long ptr, boolean visible);

  private native HBoundingBox getBoundingBox(long ptr);

  private native void translate(long ptr, float deltaX, float deltaY);

  private native void rotate(long ptr, float degree);

  private native void scale(long ptr, float x, float y);

  private native void setText(long ptr, String text);

  private native void setFontSize(long ptr, int fontSize);

  private native void setAlpha(long ptr, float alpha);

  private native void setColor(long ptr, String color);

  private native void setBorderColor(long ptr, String borderColor);

  private native void setHorizontalTextAlignment(long ptr, int hAlignment);

  private native void setVerticalTextAlignment(long ptr, int vAlignment);

  private native void enableClip(long ptr, float degree);

  private native boolean isEnableClip(long ptr);

  private native void setOffset(long ptr, float dx, float dy, float dz);

  private native HVector3 getOffset(long ptr);

  private native void setAutoResizeForFitContent(long ptr, boolean isAutoResize);

  private native HVector2 getPaintedSize(long ptr);
}
