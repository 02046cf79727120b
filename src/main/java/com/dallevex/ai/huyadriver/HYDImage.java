package com.dallevex.ai.huyadriver;

/**
 * Mutable holder. The runDriver overloads overwrite bData, size and detection fields in place.
 */
public class HYDImage {
    public byte[] bData;        // 图像数据
    public int nWidth;          // 图像宽
    public int nHeight;         // 图像高
    public int nChannels;       // 图像通道
    public int nDepth;          // 图像位深
    public int nWidthStep;      // 图像步长
    public int nColor;          // 图像色彩空间
    public int nRotateType;     // 图像顺时针旋转数据
    public int x;                     // 图像检测结果
    public int y;                     // 图像检测结果
    public int w;                     // 图像检测结果
    public int h;                     // 图像检测结果
    public int cx;                    // 图像检测结果
    public int cy;                    // 图像检测结果
    public int nRadius;               // 图像检测结果
    /**
     * Set to 1 by plain segmentation, or to the part count when segmentation runs with tracking.
     */
    public int nPatchNum;             // 图像处理延迟
    public int [] nWarpRect;
}
