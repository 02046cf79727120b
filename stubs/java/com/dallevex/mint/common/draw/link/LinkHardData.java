/*
 * Stand-in for the media engine's link-mic guest video frame as a texture.
 */
package com.dallevex.mint.common.draw.link;

public class LinkHardData {
    public int textureId;
    public int targetIndex;
    public int sourceWidth;
    public int sourceHeight;
    public int transformMatrixIndex;
    public String path;

    public LinkHardData(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex, String path) {
        assign(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex, path);
    }

    public void assign(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex, String path) {
        this.textureId = textureId;
        this.targetIndex = targetIndex;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.transformMatrixIndex = transformMatrixIndex;
        this.path = path;
    }
}
