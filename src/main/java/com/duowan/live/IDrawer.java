/*
 * Base class for a tree of layers drawn onto a Canvas. A drawer built with a parent adds itself to
 * that parent's children, and invalidate() climbs to the root, whose InvalidateImpl alone triggers
 * a redraw. Each drawer has its own Handler for posted work, and stopUpdate and release walk the
 * whole subtree.
 */
package com.duowan.live;

import android.graphics.Canvas;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class IDrawer {
    //默认绘制最大频率，这里控制24fps
    public static final int DRAW_TIME_INTERVAL = 1000 / 24;

    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;
    /**
     * new Handler() binds to the calling thread's Looper, so a drawer must be built on a thread
     * that has one, or the constructor throws.
     */
    private volatile Handler mHandler;

    protected IDrawer mParentDrawer;
    protected List<IDrawer> mChildDrawer = new ArrayList<>();

    private volatile InvalidateImpl mInvalidateImpl;

    public IDrawer(IDrawer parentDrawer) {
        mParentDrawer = parentDrawer;
        if (mParentDrawer != null) {
            // Children are added in the constructor and no method in this class removes them, so
            // the parent keeps every child for its lifetime.
            mParentDrawer.addChild(this);
        }
        mHandler = new Handler();
    }

    private void addChild(IDrawer drawer) {
        mChildDrawer.add(drawer);
    }

    /**
     * 是否需要更新(重绘)
     * @return 返回true则开始重绘
     */
    public boolean needUpdate() {
        // Returns false by default, so a drawer asks for a redraw only when a subclass overrides
        // this.
        return false;
    }

    /**
     * 图层更新
     */
    public void update() {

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

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public abstract void onDraw(Canvas canvas);

    /**
     * 刷新画面，通知父视图（实际上是根通知InvalidateImpl）刷新
     */
    public void invalidate() {
        // While a drawer has a parent, its own mInvalidateImpl is ignored and the request goes on
        // to the root.
        if (mParentDrawer != null) {
            mParentDrawer.invalidate();
        } else if (mInvalidateImpl != null) {
            //根节点就会去通知图层刷新绘制
            mInvalidateImpl.onInvalidate();
        }
    }

    public void setInvalidateImpl(InvalidateImpl invalidateImpl) {
        mInvalidateImpl = invalidateImpl;
    }

    public void postDelay(Runnable runnable, long delay) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    public void post(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    public void removeCallback(Runnable runnable) {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 停止刷新
     */
    public void stopUpdate() {
        if (mHandler != null){
            // Passing a null token removes every callback and message posted through this drawer's
            // handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        for (IDrawer drawer : mChildDrawer) {
            drawer.stopUpdate();
        }
        // After this, invalidate() on the root does nothing until a new InvalidateImpl is set.
        setInvalidateImpl(null);
    }

    /**
     * 停止刷新并释放子部件
     */
    public void release() {
        // stopUpdate has already recursed; each child's release then calls stopUpdate on its own
        // subtree again.
        stopUpdate();

        for (IDrawer drawer : mChildDrawer) {
            drawer.release();
        }
    }

    public interface InvalidateImpl {
        /**
         * 通知管理类刷新一次画面
         */
        void onInvalidate();
    }

}
