/*
 * Java handle for a native transform component, returned wrapped by game objects and prefabs. It
 * keeps the native pointer and passes translation, scale and rotation arguments straight through
 * to private native methods. No values are cached on the Java side, so every call reaches native
 * code and reads nothing back.
 */
package com.dallevex.beautykit;

public class HSETransform implements HBKObjectInterface {

  /**
   * Native transform handle from the constructor; 0 by default and used without validation in
   * every call.
   */
  protected long ptr = 0;

  public HSETransform(long ptr) {
    this.ptr = ptr;
  }

  @Override
  public long getNativePtr() {
    return ptr;
  }

  /**
   * Pairs with setTranslation: both pass three floats unchanged, and their effects differ only on
   * the native side.
   */
  public void translate(float x, float y, float z) {
    translate(ptr, x, y, z);
  }

  public void setTranslation(float x, float y, float z) {
    setTranslation(ptr, x, y, z);
  }

  /**
   * The fourth argument t is forwarded as-is with no clamping in Java.
   */
  public void translationLerp(float x, float y, float z, float t) {
    translationLerp(ptr, x, y, z, t);
  }

  public void scale(float x, float y, float z) {
    scale(ptr, x, y, z);
  }

  public void setScale(float x, float y, float z) {
    setScale(ptr, x, y, z);
  }

  public void rotate(float x, float y, float z) {
    rotate(ptr, x, y, z);
  }

  /**
   * Unlike rotate, this also takes an int order that is passed through unchanged; its meaning is
   * defined by the native side.
   */
  public void setRotation(float x, float y, float z, int order) {
    setRotation(ptr, x, y, z, order);
  }

  /**
   * Takes no arguments; only the native call with the stored pointer is made.
   */
  public void resetValues() {
    resetValues(ptr);
  }

  // private interface
  private native void translate(long ptr, float x, float y, float z);

  private native void setTranslation(long ptr, float x, float y, float z);

  private native void translationLerp(long ptr, float x, float y, float z, float t);

  private native void scale(long ptr, float x, float y, float z);

  private native void setScale(long ptr, float x, float y, float z);

  private native void rotate(long ptr, float x, float y, float z);

  private native void setRotation(long ptr, float x, float y, float z, int order);

  private native void resetValues(long ptr);
}
