/*
 * Stand-in for the media engine's AI beauty output as a texture.
 */
package com.dallevex.mint.common.draw.aibeauty;

public class AIBeautyHardData {
    public int textureId;
    public int targetIndex;
    public int sourceWidth;
    public int sourceHeight;
    public int transformMatrixIndex;

    public AIBeautyHardData(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex) {
        assign(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex);
    }

    public void assign(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex) {
        this.textureId = textureId;
        this.targetIndex = targetIndex;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.transformMatrixIndex = transformMatrixIndex;
    }
}
