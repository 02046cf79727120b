package com.dallevex.mint.filter.api.beatuty.datawrapper;

import android.graphics.RectF;

/**
 * BeautyKitAiAdapter reads only hand 0, its 20 extra 2D points, and the key point only when
 * getHandAction is nonzero.
 */
public interface IGestureInfoWrapper {
    boolean hasGesture();

    /**
     * @param index 手编号,一般是0
     * @return float x坐标
     */
    float getHandKeyPointX(int index);

    /**
     * @param index 手编号,一般是0
     * @return float  y坐标
     */
    float getHandKeyPointY(int index);

    /**
     * @param faceIndex  手编号,一般是0
     * @param pointIndex 点的编号
     * @return float x坐标
     */
    float getExtra2DKeyPointX(int faceIndex, int pointIndex);

    /**
     * @param faceIndex  手编号,一般是0
     * @param pointIndex 点的编号
     * @return float y坐标
     */
    float getExtra2DKeyPointY(int faceIndex, int pointIndex);

    /**
     * @param faceIndex 手编号,一般是0
     * @return OrderIndex Key手势动画对应的key index
     */
    int getHandAction(int faceIndex);

    /**
     * 手势是否带有点位信息
     *
     * @param index 手编号,一般是0
     * @return true 手势是否带有点位信息
     */
    boolean hasExtra2DKeyPoint(int index);

    /**
     * 返回手势信息
     *
     * @param index 手编号,一般是0
     * @return 手势信息
     */
    RectF getHandRect(int index);
}
