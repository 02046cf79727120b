/*
 * Stand-in for the media engine's preview with the smart assistant and beauty UI drawn on it.
 * There is no GPU here: the extra layers draw nothing.
 */
package com.dallevex.mint.client.base.video.preview;

import android.view.Surface;

import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

import java.util.List;

public class GameSurfacePreview extends SurfacePreview {
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public GameSurfacePreview(EglCore eglCore, Surface surface) {
        super(eglCore, surface);
    }

    @Override
    public void updateSize(int width, int height) {
        super.updateSize(width, height);
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public int getSurfaceWidth() {
        return mSurfaceWidth;
    }

    public int getSurfaceHeight() {
        return mSurfaceHeight;
    }

    public void updateDrawItem(List<SmartAssistantDrawData> items) {
    }

    public void updateBeautyUITextureId(int textureId) {
    }
}
