/*
 * Stand-in for the media engine's link-mic guest video frame as a picture in memory.
 */
package com.dallevex.mint.common.draw.link;

public class LinkSoftData {
    public byte[] data;
    public int width;
    public int height;
    public int format;
    public int[] imageOffsets;
    public int[] imageStrides;
    public String path;

    public LinkSoftData(byte[] data, int width, int height, int format, int[] imageOffsets, int[] imageStrides, String path) {
        assign(data, width, height, format, imageOffsets, imageStrides, path);
    }

    public void assign(byte[] data, int width, int height, int format, int[] imageOffsets, int[] imageStrides, String path) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
        this.imageOffsets = imageOffsets;
        this.imageStrides = imageStrides;
        this.path = path;
    }
}
