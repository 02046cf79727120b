/*
 * Holds render objects in a SparseArray keyed by int id for GLRenderHandler. An object is released
 * when it is replaced by a different object under the same id or removed. draw makes one pass over
 * all objects and draws those that report needing a refresh. Its result tells the caller whether
 * to keep scheduling frames.
 */
package com.dallevex.anchor.framerender;

import android.opengl.GLES20;
import android.util.SparseArray;

import com.dallevex.anchor.gles.FullFrameRect;
import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;

public class RenderManager {
    private SparseArray<RenderObject> mRenderObjects = new SparseArray<>();
    
    public void add(int id, RenderObject renderObject) {
        // If the id already exists, the old object is released before append replaces it.
        RenderObject old = mRenderObjects.get(id);
        if (old != null && old != renderObject) {
            old.release();
        }
        // append is fastest when the key is above every existing key; otherwise it behaves like
        // put.
        mRenderObjects.append(id, renderObject);
    }

    public void remove(int id) {
        RenderObject ro = mRenderObjects.get(id);

        // An unknown id is ignored. A known one is released before it leaves the array.
        if (ro != null) {
            ro.release();
            mRenderObjects.remove(id);
        }
    }

    public void update(int id, RenderData data) {
        RenderObject ro = mRenderObjects.get(id);

        // Updates for unknown ids are dropped without error.
        if (ro != null) {
            ro.updateData(data);
        }
    }
    
    /**
     * Unlike removeAll, this keeps the entries in the array after releasing them.
     */
    public void release() {
        for (int index = 0; index < mRenderObjects.size(); index++) {
            RenderObject ro = mRenderObjects.valueAt(index);
            if (ro != null) {
                ro.release();
            }
        }
    }

    /**
     * 只绘制一次，需要外部的循环。
     * @return 是否有渲染对象需要渲染
     */
    public boolean draw(FullFrameRect mDrawer2d, FullFrameRect mDrawerExt, int surfaceWidth, int surfaceHeight) {
        boolean hasRenderObject = false;

        // Objects are drawn in ascending id order. Objects that need no refresh are skipped and do
        // not count toward the result.
        for (int i = 0; i < mRenderObjects.size(); i++) {
            int key = mRenderObjects.keyAt(i);
            RenderObject ro = mRenderObjects.get(key);

            if (ro != null) {
                if (ro.isNeedRefresh()) {
                    hasRenderObject = true;
                    ro.draw(mDrawer2d, mDrawerExt, surfaceWidth, surfaceHeight);
                } else {
                    continue;
                }

                // Premultiplied-alpha blending (ONE, ONE_MINUS_SRC_ALPHA) is switched on after
                // each drawn object and stays set for the draws that follow.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            }
        }
        return hasRenderObject;
    }
    
    public void removeAll() {
        for (int index = 0; index < mRenderObjects.size(); index++) {
            int key = mRenderObjects.keyAt(index);
            RenderObject ro = mRenderObjects.get(key);
            if (ro != null) {
                ro.release();
            }
        }
        mRenderObjects.clear();
    }
    
    public int getRenderCount() {
        return mRenderObjects == null ? 0 : mRenderObjects.size();
    }
}
