/*
 * Read-only adapter over an array of hand detection results, exposing each hand's rectangle,
 * action code and extra 2D key points. hasGesture must be true before any indexed getter is used,
 * because those read the array without null or bounds checks.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;

public class GestureInfoWrapper implements IGestureInfoWrapper {

    private final HYHandInfo[] handInfos;

    public GestureInfoWrapper(HYHandInfo[] handInfos) {
        this.handInfos = handInfos;
    }

    @Override
    public boolean hasGesture() {
        return handInfos != null && handInfos.length > 0;
    }

    @Override
    public RectF getHandRect(int handIndex) {
        HYRect hyRect = handInfos[handIndex].hHandRect;

        // A new RectF per call, or null if the hand has no rectangle.
        return hyRect != null ? new RectF(hyRect.hLeft, hyRect.hTop, hyRect.hRight, hyRect.hBottom) : null;
    }

    @Override
    public boolean hasExtra2DKeyPoint(int handIndex) {
        // Only checks for null, so an empty point array still returns true.
        return handInfos[handIndex].hExtra2DKeyPoints != null;
    }

    @Override
    public float getExtra2DKeyPointX(int handIndex, int pointIndex) {
        return handInfos[handIndex].hExtra2DKeyPoints[pointIndex].getX();
    }

    @Override
    public float getExtra2DKeyPointY(int handIndex, int pointIndex) {
        return handInfos[handIndex].hExtra2DKeyPoints[pointIndex].getY();
    }

    @Override
    public int getHandAction(int handIndex) {
        return handInfos[handIndex].hHandAction;
    }

    /**
     * Reads the first hand whatever the number of detected hands, since there is no hand index
     * parameter.
     */
    @Override
    public float getHandKeyPointX(int pointIndex) {
        return handInfos[0].hKeyPoints[pointIndex].getX();
    }

    @Override
    public float getHandKeyPointY(int pointIndex) {
        return handInfos[0].hKeyPoints[pointIndex].getY();
    }
}
