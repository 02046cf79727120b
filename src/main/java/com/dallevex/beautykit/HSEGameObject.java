/*
 * Base Java handle for a native game object. It stores a native pointer and forwards render group,
 * visibility, alpha, colour and transform requests to private native methods with that pointer.
 * Subclasses such as HSE3DObject reuse the field but bind their own natives.
 */
package com.dallevex.beautykit;

public class HSEGameObject implements HBKObjectInterface {

  /**
   * Native handle set once by the constructor and shared with subclasses; 0 until assigned, and
   * never checked before native calls.
   */
  protected long ptr = 0;

  public HSEGameObject(long ptr) {
    this.ptr = ptr;
  }

  @Override
  public long getNativePtr() {
    return ptr;
  }

  public void setRenderGroup(int group) {
    setRenderGroup(ptr, group);
  }

  public void setVisible(boolean visible) {
    setVisible(ptr, visible);
  }

  public void setAlpha(float alpha) {
    setAlpha(ptr, alpha);
  }

  public void setColor(HVector3 color) {
    setColor(ptr, color);
  }

  public HSETransform getTransformComponent() {
    return new HSETransform(getTransformComponent(ptr));
  }

  // private interface
  private native void setRenderGroup(long ptr, int group);

  private native void setVisible(long ptr, boolean visible);

  private native long getTransformComponent(long ptr);

  private native void setAlpha(long ptr, float alpha);

  private native void setColor(long ptr, HVector3 color);
}
