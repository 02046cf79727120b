/*
 * Adapts a segmentation result, exposing its width, height, pixel format and image bytes.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;

public class SegmentInfoWrapper implements ISegmentInfoWrapper {

    private final HYSegmentInfo segmentInfo;

    public SegmentInfoWrapper(HYSegmentInfo segmentInfo) {
        this.segmentInfo = segmentInfo;
    }

    @Override
    public boolean hasSegment() {
        // Callers must check this first; the other getters dereference the result without a null
        // check.
        return segmentInfo != null;
    }

    @Override
    public int getWidth() {
        return segmentInfo.hWidth;
    }

    @Override
    public int getHeight() {
        return segmentInfo.hHeight;
    }

    @Override
    public int getPixelFormat() {
        return segmentInfo.hPixelFormat;
    }

    @Override
    public byte[] getImageData() {
        // Returns the result's own array, so writes to it change the wrapped data.
        return segmentInfo.hImageData;
    }
}
