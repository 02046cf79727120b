/*
 * Stand-in for the media engine's AI beauty output as a picture in memory.
 */
package com.dallevex.mint.common.draw.aibeauty;

public class AIBeautySoftData {
    public byte[] data;
    public int width;
    public int height;
    public int format;
    public int[] imageOffsets;
    public int[] imageStrides;

    public AIBeautySoftData(byte[] data, int width, int height, int format, int[] imageOffsets, int[] imageStrides) {
        assign(data, width, height, format, imageOffsets, imageStrides);
    }

    public void assign(byte[] data, int width, int height, int format, int[] imageOffsets, int[] imageStrides) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
        this.imageOffsets = imageOffsets;
        this.imageStrides = imageStrides;
    }
}
