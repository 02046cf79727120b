/*
 * Stand-in for the media engine's composition: the output size and the layers drawn into it.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.FullFrameRect;

import java.util.ArrayList;
import java.util.List;

public class DrawData {
    public int outputWidth;
    public int outputHeight;
    public int scaleType;
    public Rect putRect;
    public String effectPath;
    public List<IDraw> drawList = new ArrayList<>();

    public DrawData(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    /** Whether the only layer is the broadcaster's own texture. */
    public boolean onlySelf() {
        return drawList.size() == 1 && drawList.get(0) instanceof SelfTextureDraw;
    }

    public void setOnlySelfTexture(int textureId, int textureTarget) {
        setSelfTexture(textureId, textureTarget, outputWidth, outputHeight);
    }

    public void setSelfTexture(int textureId, int textureTarget, int width, int height) {
        for (IDraw draw : drawList) {
            if (draw instanceof SelfTextureDraw) {
                SelfTextureDraw self = (SelfTextureDraw) draw;
                self.textureId = textureId;
                self.textureTarget = textureTarget;
                self.width = width;
                self.height = height;
            }
        }
    }

    public void release() {
        for (IDraw draw : drawList) {
            if (draw instanceof BaseDraw) {
                ((BaseDraw) draw).stop();
            }
        }
    }

    public void draw(FullFrameRect drawExt, FullFrameRect draw2d, float[] transform) {
        for (IDraw draw : drawList) {
            draw.draw(drawExt, draw2d, transform);
        }
    }
}
