/*
 * Keeps covers keyed by int id and forwards add, update, draw and teardown calls to them.
 * SparseArray keeps its keys sorted, so draw renders covers in ascending id order and higher ids
 * are drawn after lower ones. Removing a cover, or replacing one under the same id, releases it
 * first.
 */
package com.dallevex.anchor.alphavideo.cover;

import android.util.SparseArray;

import com.dallevex.anchor.gles.FullFrameRect;

public class CoverManager {

    private SparseArray<IVideoCover> mSelfCovers = new SparseArray<>();

    public void add(int id, IVideoCover coverEffect) {
        // Adding an existing id releases the old cover before the entry is replaced.
        IVideoCover old = mSelfCovers.get(id);
        if (old != null && old != coverEffect) {
            old.release();
        }
        // append behaves like put when the id is not larger than every stored key, so an existing
        // id is overwritten.
        mSelfCovers.append(id, coverEffect);
    }

    public void remove(int id) {
        IVideoCover coverEffect = mSelfCovers.get(id);
        if (coverEffect != null) {
            coverEffect.release();
            mSelfCovers.remove(id);
        }
    }

    /**
     * Unknown ids are ignored, and each cover itself rejects data of the wrong subtype.
     */
    public void update(int id, CoverData coverData) {
        IVideoCover coverEffect = mSelfCovers.get(id);
        if (coverEffect != null) {
            coverEffect.updateData(coverData);
        }
    }

    /**
     * Releases every cover but keeps the entries in the map; removeAll also clears them.
     */
    public void release() {
        int count = mSelfCovers.size();
        for (int i = 0; i < count; i ++) {
            IVideoCover coverEffect = mSelfCovers.valueAt(i);
            if (coverEffect != null) {
                coverEffect.release();
            }
        }
    }

    public void draw(FullFrameRect oesFullFrameRect, FullFrameRect alphaMaskFullFrameRect, int frameWidth, int frameHeight) {
        for (int i = 0; i < mSelfCovers.size(); i ++) {
            int id = mSelfCovers.keyAt(i);
            IVideoCover coverEffect = mSelfCovers.get(id);
            if (coverEffect != null) {
                coverEffect.draw(oesFullFrameRect, alphaMaskFullFrameRect, frameWidth, frameHeight);
            }
        }
    }

    public void removeAll() {
        for (int i = 0; i < mSelfCovers.size(); i ++) {
            int id = mSelfCovers.keyAt(i);
            IVideoCover coverEffect = mSelfCovers.get(id);
            if (coverEffect != null) {
                coverEffect.release();
            }
        }
        mSelfCovers.clear();
    }

}
