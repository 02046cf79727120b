/*
 * Java handle for a native render-target node that mirrors the HNode API. The native pointer is
 * stored by HNode through the constructor. Every override forwards that pointer to a private
 * native method of this class, and JNI binds these methods by class name, so they are separate
 * native functions from HNode's own. Child operations turn HNode arguments into raw handles, and
 * returned handles become fresh HNode wrappers. The render-target setters choose how the target is
 * set up: either a clear colour or a copy of the input.
 */
package com.dallevex.beautykit;

public class HRenderTargetNode extends HNode {

  public HRenderTargetNode(long ptr) {
    super(ptr);
  }

  @Override
  protected long newObject() {
    // Creates the native object through an instance native method that takes no pointer, since
    // there is no object yet; how the result is stored is left to the HNode caller.
    return nativeNew();
  }

  /**
   * Static, so callers can read the effect code without a node instance; the value comes from the
   * native side unchanged.
   */
  public static int effectCode() {
    return getEffectCode();
  }

  public void setRenderTargetName(String name) {
    setRenderTargetName(ptr, name);
  }

  /**
   * Takes the clear colour as four separate float components, r, g, b and a, passed through
   * without range checks.
   */
  public void setRenderTargetInitWithClearColor(float r, float g, float b, float a) {
    setRenderTargetInitWithClearColor(ptr, r, g, b, a);
  }

  /**
   * Takes no colour, unlike the clear-colour variant; it only names the copy-input setup.
   */
  public void setRenderTargetInitWithCopyInput() {
    setRenderTargetInitWithCopyInput(ptr);
  }

  // override
  @Override
  public void destroy() {
    destroy(ptr);
  }

  @Override
  public void delayDestroy() {
    delayDestroy(ptr);
  }

  @Override
  public String getName() {
    return getName(ptr);
  }

  @Override
  public void setName(String name) {
    setName(ptr, name);
  }

  @Override
  public void reset() {
    reset(ptr);
  }

  @Override
  public void setOrder(int order) {
    setOrder(ptr, order);
  }

  @Override
  public int getOrder() {
    return getOrder(ptr);
  }

  @Override
  public void activate() {
    activate(ptr);
  }

  @Override
  public void deactivate() {
    deactivate(ptr);
  }

  @Override
  public boolean isActivated() {
    return isActivated(ptr);
  }

  @Override
  public void setRenderGroup(int group) {
    setRenderGroup(ptr, group);
  }

  @Override
  public void loadEffectConfig(String path) {
    loadEffectConfig(ptr, path);
  }

  @Override
  public boolean addChild(HNode child) {
    // A null child becomes handle 0 instead of being dereferenced, so this method never throws
    // NullPointerException for it; the native side decides what 0 means and what the boolean
    // result reports.
    long obj = (child == null) ? 0 : child.getNativePtr();
    return addChild(ptr, obj);
  }

  @Override
  public HNode addChildrenWithConfigPackage(String path) {
    // The returned native handle is always wrapped in a new HNode, never in this subclass and
    // never null, even when the native side returns 0.
    return new HNode(addChildrenWithConfigPackage(ptr, path));
  }

  @Override
  public int getChildrenCount() {
    return getChildrenCount(ptr);
  }

  @Override
  public HNode getChildByIndex(int index) {
    // The index is passed through unchecked, and each call builds a new HNode wrapper around
    // whatever handle comes back, so two calls for the same index give distinct Java objects.
    return new HNode(getChildByIndex(ptr, index));
  }

  @Override
  public boolean removeChild(HNode child) {
    long obj = (child == null) ? 0 : child.getNativePtr();
    return removeChild(ptr, obj);
  }

  @Override
  public HNode findNodeByPath(String path) {
    return new HNode(findNodeByPath(ptr, path));
  }

  @Override
  public boolean appendChildToGroup(HNode child, String groupName) {
    long obj = (child == null) ? 0 : child.getNativePtr();
    // Null children map to handle 0 here too; groupName is passed as-is, including null.
    return appendChildToGroup(ptr, obj, groupName);
  }

  @Override
  public void clearChildrenInGroup(String groupName) {
    clearChildrenInGroup(ptr, groupName);
  }

  @Override
  public void clearAllChildren() {
    clearAllChildren(ptr);
  }

  @Override
  public void destroyChild(HNode child) {
    long obj = (child == null) ? 0 : child.getNativePtr();
    // Same null-to-0 mapping as addChild; any result is not reported back to Java.
    destroyChild(ptr, obj);
  }

  @Override
  public HNode deattachFromParent() {
    // Returns the native handle as a new HNode wrapper, whatever that handle is, rather than
    // returning this object.
    return new HNode(deattachFromParent(ptr));
  }

  @Override
  public void delayDeattachFromParent() {
    delayDeattachFromParent(ptr);
  }

  // private interface

  private native void destroy(long ptr);

  private native long nativeNew();

  private native static int getEffectCode();

  private native void delayDestroy(long ptr);

  private native String getName(long ptr);

  private native void setName(long ptr, String name);

  private native void reset(long ptr);

  private native void setOrder(long ptr, int order);

  private native int getOrder(long ptr);

  private native void activate(long ptr);

  private native void deactivate(long ptr);

  private native boolean isActivated(long ptr);

  private native void setRenderTargetName(long ptr, String name);

  private native void setRenderTargetInitWithClearColor(long ptr, float r, float g, float b,
      float a);

  private native void setRenderTargetInitWithCopyInput(long ptr);

  private native void loadEffectConfig(long ptr, String path);

  private native int getChildrenCount(long ptr);

  private native boolean addChild(long ptr, long child);

  private native long addChildrenWithConfigPackage(long ptr, String path);

  private native long getChildByIndex(long ptr, int index);

  private native boolean removeChild(long ptr, long child);

  private native long findNodeByPath(long ptr, String path);

  private native boolean appendChildToGroup(long ptr, long child, String group);

  private native void clearChildrenInGroup(long ptr, String groupName);

  private native void clearAllChildren(long ptr);

  private native void destroyChild(long ptr, long child);

  private native long deattachFromParent(long ptr);

  private native void delayDeattachFromParent(long ptr);

  private native void setRenderGroup(long ptr, int group);
}
