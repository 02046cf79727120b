/*
 * Wraps a native remove-self action behind the HActionInstant hierarchy. The constructor hands the
 * native pointer to the superclass, and each override forwards that pointer to a private native
 * method of this class. clone and reverse wrap the returned native handle in a plain HAction, so
 * the result is not typed as HRemoveSelf.
 */
package com.dallevex.beautykit;

public class HRemoveSelf extends HActionInstant {

  public HRemoveSelf(long ptr) {
    super(ptr);
  }

  @Override
  public HAction clone() {
    return new HAction(clone(ptr));
  }

  @Override
  public HAction reverse() {
    return new HAction(reverse(ptr));
  }

  @Override
  public int getTag() {
    return getTag(ptr);
  }

  @Override
  public void setTag(int tag) {
    setTag(ptr, tag);
  }

  @Override
  public int getFlags() {
    return getFlags(ptr);
  }

  @Override
  public void setFlags(int flags) {
    setFlags(ptr, flags);
  }

  private native int getTag(long ptr);

  private native void setTag(long ptr, int tag);

  private native int getFlags(long ptr);

  private native void setFlags(long ptr, int flags);

  private native long clone(long ptr);

  private native long reverse(long ptr);
}
