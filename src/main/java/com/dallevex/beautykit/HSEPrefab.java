/*
 * Java handle for a native prefab. It keeps a native pointer and forwards visibility, 3D-object,
 * world-position and transform calls to private natives. Transform results come back as raw
 * handles wrapped in new HSETransform objects, and transform arguments go in as raw handles.
 */
package com.dallevex.beautykit;

public class HSEPrefab implements HBKObjectInterface {

  protected long ptr = 0;

  public HSEPrefab(long ptr) {
    this.ptr = ptr;
  }

  @Override
  public long getNativePtr() {
    return ptr;
  }

  public void setVisible(boolean visible) {
    setVisible(ptr, visible);
  }

  /**
   * The object is identified by an int rather than a wrapper, and the value is passed to native
   * code unchanged.
   */
  public void add3DObject(int obj) {
    add3DObject(ptr, obj);
  }

  public HVector3 getWorldPosition(int obj) {
    // The native method builds and returns the HVector3 itself; no Java-side conversion or null
    // check is applied.
    return getWorldPosition(ptr, obj);
  }

  public HSETransform getTransformComponent() {
    return new HSETransform(getTransformComponent(ptr));
  }

  public void childTransformComponentByIndex(int index, HSETransform t) {
    // A null transform is sent as handle 0 instead of being dereferenced; the index is not
    // range-checked in Java.
    childTransformComponentByIndex(ptr, index, (t != null) ? t.getNativePtr() : 0);
  }

  public HSETransform getChildTransformComponentByIndex(int index) {
    // Wraps the native handle in a new HSETransform on each call, even when the index is out of
    // range.
    return new HSETransform(getChildTransformComponentByIndex(ptr, index));
  }

  // private interface
  private native void setVisible(long ptr, boolean visible);

  private native void add3DObject(long ptr, int obj);

  private native HVector3 getWorldPosition(long ptr, int obj);

  private native long getTransformComponent(long ptr);

  private native void childTransformComponentByIndex(long ptr, int index, long t);

  private native long getChildTransformComponentByIndex(long ptr, int index);
}
