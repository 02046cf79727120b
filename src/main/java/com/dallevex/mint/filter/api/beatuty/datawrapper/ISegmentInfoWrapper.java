/*
 * Exposes a segmentation result as raw image bytes with its size and pixel format.
 */
package com.dallevex.mint.filter.api.beatuty.datawrapper;

public interface ISegmentInfoWrapper {
    boolean hasSegment();

    byte[] getImageData();

    int getWidth();

    int getHeight();

    int getPixelFormat();
}
