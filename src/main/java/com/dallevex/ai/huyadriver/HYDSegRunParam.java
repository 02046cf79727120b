/*
 * Per-frame tracking options for body segmentation; segRect is modified in place.
 */
package com.dallevex.ai.huyadriver;

public class HYDSegRunParam {
    public boolean getPatchNum = false;//是否计算切片数
    public HYDRect segRect = new HYDRect();//传入上一帧的rect，跟踪使用
    public boolean resetTracker = false;//是否重置跟踪
}
