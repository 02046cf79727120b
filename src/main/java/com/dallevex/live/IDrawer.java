/*
 * Forms a tree of drawers: each drawer registers with its parent on construction, and redraw
 * requests climb to the root, which hands them to its InvalidateImpl. Stopping or releasing a
 * drawer walks down to every child. Each drawer owns a Handler for posting work. Subclasses supply
 * onDraw and may override update and needUpdate, whose defaults do nothing and return false.
 */
package com.dallevex.live;

import android.graphics.Canvas;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class IDrawer {

  protected IDrawer mParentDrawer;
  protected List<IDrawer> mChildDrawer = new ArrayList<>();
  protected int mPaddingLeft;
  protected int mPaddingTop;
  protected int mPaddingRight;
  protected int mPaddingBottom;
  private volatile Handler mHandler;
  /**
   * 1000 / 24 is 41 in integer division, so a frame interval of 41 ms gives roughly 24 frames per
   * second.
   */
  public static final int DRAW_TIME_INTERVAL = 1000 / 24;
  private volatile InvalidateImpl mInvalidateImpl;

  public IDrawer(IDrawer parent) {
    this.mParentDrawer = parent;
    if (mParentDrawer != null) {
      mParentDrawer.addChild(this);
    }
    // new Handler() binds to the calling thread's Looper, so a drawer must be constructed on a
    // thread that has one.
    mHandler = new Handler();
  }

  private void addChild(IDrawer drawer) {
    mChildDrawer.add(drawer);
  }

  public int getPaddingLeft() {
    return mPaddingLeft;
  }

  public int getPaddingTop() {
    return mPaddingTop;
  }

  public int getPaddingRight() {
    return mPaddingRight;
  }

  public int getPaddingBottom() {
    return mPaddingBottom;
  }

  public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    mPaddingLeft = paddingLeft;
    mPaddingTop = paddingTop;
    mPaddingRight = paddingRight;
    mPaddingBottom = paddingBottom;
  }

  public void setPadding(int padding) {
    setPadding(padding, padding, padding, padding);
  }

  public void invalidate() {
    // Only the root's InvalidateImpl is called; a child's own impl is never consulted while it has
    // a parent.
    if (mParentDrawer != null) {
      mParentDrawer.invalidate();
    } else if (mInvalidateImpl != null) {
      mInvalidateImpl.onInvalidate();
    }
  }

  public void setInvalidateImpl(InvalidateImpl impl) {
    mInvalidateImpl = impl;
  }

  public void update() {
  }

  public boolean needUpdate() {
    return false;
  }

  public void postDelay(Runnable r, long delayMillis) {
    if (mHandler != null) {
      mHandler.postDelayed(r, delayMillis);
    }
  }

  public void post(Runnable r) {
    if (mHandler != null) {
      mHandler.post(r);
    }
  }

  public void removeCallback(Runnable r) {
    if (mHandler != null) {
      mHandler.removeCallbacks(r);
    }
  }

  public void stopUpdate() {
    if (mHandler != null) {
      // Passing null removes every pending callback and message on this handler. Children are then
      // stopped and the invalidate hook is cleared.
      mHandler.removeCallbacksAndMessages(null);
    }
    for (IDrawer drawer : mChildDrawer) {
      drawer.stopUpdate();
    }
    setInvalidateImpl(null);
  }

  public void release() {
    // Stops the whole subtree first and then recurses, so each child's stopUpdate runs again
    // during that child's own release.
    stopUpdate();
    for (IDrawer drawer : mChildDrawer) {
      drawer.release();
    }
  }

  public abstract void onDraw(Canvas canvas);

  public interface InvalidateImpl {
    void onInvalidate();
  }

}
