package com.dallevex.mint.filter.api.beatuty.datawrapper;

import android.graphics.RectF;

/**
 * 人脸框，人眼等在图像中的位置
 *
 */
public interface IFaceInfoWrapper {
    /**
     * 有人脸时，该函数返回人脸个数。
     *
     * @return {int} 人脸个数
     */
    int getFaceLength();

    /**
     * 是否找到人脸
     *
     * @return true 是否找到人脸
     */
    boolean hasFindFace();

    /**
     * 返回人脸信息
     *
     * @param index 需要获取的人脸编号
     * @return 人脸框
     */
    RectF getFaceRect(int index);

    /**
     * 人脸106点x坐标
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 人脸结构点编号
     * @return float 点的坐标X
     */
    float getFace106PointX(int faceIndex, int pointIndex);


    /**
     * 人脸106点y坐标
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 人脸结构点编号
     * @return float 点的坐标Y
     */
    float get106Face106PointY(int faceIndex, int pointIndex);

    /**
     * 返回人脸的角度 yaw：摇头 pitch：点头 roll：平时看到的转头
     *
     * @param index 人脸编号
     * @return float 转头角度
     */
    float getFace106Roll(int index);

    /**
     * @param index 人脸编号
     * @return float  摇头角度
     */
    float getFace106Yaw(int index);

    /**
     * @param index 人脸编号
     * @return float 点头角度
     */
    float getFace106Pitch(int index);
    
    /**
     * 是否有眼球中心点点位信息
     *
     * @param faceIndex 人脸编号
     * @return true 返回是否有眼球中心点信息
     */
    boolean hasEyeballCenterPoint(int faceIndex);

    /**
     * eyeball point x
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 点的编号
     * @return float 点的坐标X
     */
    float getEyeballCenterPointX(int faceIndex, int pointIndex);

    /**
     * eyeball point y
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 点的编号
     * @return float 点的坐标Y
     */
    float getEyeballCenterPointY(int faceIndex, int pointIndex);


    /**
     * 是否有眼部点位信息
     *
     * @param faceIndex 人脸编号
     * @return true 是否检测到人脸眼点信息
     */
    boolean hasEyeContourPoint(int faceIndex);

    /**
     * @param faceIndex  人脸编号
     * @param pointIndex 眼部点位编号
     * @return float 点的坐标X
     */
    float getEyeContourPointX(int faceIndex, int pointIndex);

    /**
     * @param faceIndex  人脸编号
     * @param pointIndex 眼部点位编号
     * @return float 点的坐标Y
     */
    float getEyeContourPointY(int faceIndex, int pointIndex);

    /**
     * 是否有人脸额外点点位信息
     *
     * @param faceIndex 人脸编号
     * @return true 返回是否有人脸额外点信息
     */
    boolean hasExtraFacePoint(int faceIndex);

    /**
     * 人脸额外点x坐标
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 人脸点位编号
     * @return float 点的坐标X
     */
    float getExtraFacePointX(int faceIndex, int pointIndex);

    /**
     * 人脸额外点y坐标
     *
     * @param faceIndex  人脸编号
     * @param pointIndex 人脸点位编号
     * @return float 点的坐标Y
     */
    float getExtraFacePointY(int faceIndex, int pointIndex);

    /**
     * 获取人脸ID
     *
     * @param index 人脸编号
     * @return int 人脸ID
     */
    int getFaceId(int index);
}
