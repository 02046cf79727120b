/*
 * Stand-in for the barrage renderer's view (a GL surface in the renderer). It draws nothing:
 * it queues the bullets offered to it and lets them go while rendering is on, and keeps the
 * size, opacity and mode it is given.
 */
package com.duowan.kiwi.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayDeque;
import java.util.Queue;

public class BarrageGLSurfaceView extends SurfaceView {

    private final Queue<GunPowder> mQueue = new ArrayDeque<>();
    private boolean mRenderOn = true;
    private int mModel;
    private int mSize;
    private float mAlpha = 1f;

    public BarrageGLSurfaceView(Context context) {
        super(context);
    }

    public BarrageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initGLBarrageView(Context context) {
    }

    public void sendMsg(Object obj) {
    }

    public synchronized void offerGunPowder(GunPowder gunPowder, int from) {
        mQueue.offer(gunPowder);
    }

    public synchronized void fireIfNeed() {
        if (mRenderOn) {
            mQueue.clear();
        }
    }

    public synchronized void switchRender(boolean on) {
        mRenderOn = on;
        if (!on) {
            mQueue.clear();
        }
    }

    public void onBarrageModelChanged(BarrageEvent.BarrageModelChanged event) {
        mModel = event.model;
    }

    public void onBarrageSizeChanged(BarrageEvent.BarrageSizeChanged event) {
        mSize = event.size;
    }

    public void onBarrageAlphaChanged(BarrageEvent.BarrageAlphaChanged event) {
        mAlpha = event.alpha;
    }
}
