/*
 * Stand-in for the media engine's covers over the broadcaster's own video: it keeps them by id.
 * There is no GPU here: drawing does nothing.
 */
package com.dallevex.mint.client.base.video.cover.selfcover;

import android.util.SparseArray;

import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.common.gles.FullFrameRect;

public class SelfCoverMgr {
    private final SparseArray<CoverData> mCovers = new SparseArray<>();

    public void updateCover(int id, CoverData coverData) {
        if (coverData == null) {
            mCovers.remove(id);
        } else {
            mCovers.put(id, coverData);
        }
    }

    public void removeAll() {
        mCovers.clear();
    }

    public void drawInPreview(FullFrameRect drawExt, FullFrameRect draw2d, int width, int height) {
    }

    public void drawInEncode(FullFrameRect drawExt, FullFrameRect draw2d, int width, int height) {
    }

    public void release() {
        mCovers.clear();
    }
}
