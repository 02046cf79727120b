package com.dallevex.wrapper.oldcloudmix;

/**
 * A picture laid over the mixed stream: its address and its place.
 */
public class MixResInput {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "MixResInput{" +
                "url=" + url +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
