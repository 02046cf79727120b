/*
 * Plain mutable holder for a width, height, video bitrate and frame rate, with a toString that
 * prints all four fields for logging.
 */
package com.dallevex.wrapper.oldcloudmix;

public class MixLayoutInput {
    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;

    @Override
    public String toString() {
        return "MixLayoutInput{" +
                "width=" + width +
                ", height=" + height +
                ", videoBitrate=" + videoBitrate +
                ", videoFramerate=" + videoFramerate +
                '}';
    }
}
