/*
 * Java wrapper for a native reverse-time action extending HActionInterval. Each overridden
 * accessor calls a private native method of this class with the stored pointer. clone and reverse
 * wrap the native handles they receive in a plain HAction, so callers cannot downcast them to
 * HReverseTime.
 */
package com.dallevex.beautykit;

public class HReverseTime extends HActionInterval {

  public HReverseTime(long ptr) {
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
