/*
 * Narrows HSEGameObject to a 3D object by re-declaring its five public methods over private native
 * methods of its own. Private methods are not overridden in Java, and JNI binds natives by class
 * name, so these calls reach native functions distinct from the base class's, using the same
 * inherited ptr.
 */
package com.dallevex.beautykit;

public class HSE3DObject extends HSEGameObject {

  public HSE3DObject(long ptr) {
    super(ptr);
  }

  // override
  @Override
  public void setRenderGroup(int group) {
    setRenderGroup(ptr, group);
  }

  @Override
  public void setVisible(boolean visible) {
    setVisible(ptr, visible);
  }

  @Override
  public HSETransform getTransformComponent() {
    // Each call returns a new HSETransform around the native handle, so repeated calls give
    // distinct wrappers.
    return new HSETransform(getTransformComponent(ptr));
  }

  @Override
  public void setAlpha(float alpha) {
    setAlpha(ptr, alpha);
  }

  @Override
  public void setColor(HVector3 color) {
    // The HVector3 object itself goes to native code, not its components; a null colour is passed
    // through unchecked.
    setColor(ptr, color);
  }

  // private interface
  private native void setRenderGroup(long ptr, int group);

  private native void setVisible(long ptr, boolean visible);

  private native long getTransformComponent(long ptr);

  private native void setAlpha(long ptr, float alpha);

  private native void setColor(long ptr, HVector3 color);
}
