package com.dallevex.mint.client.base.video.preview;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.data.FrameData;

/**
 * Called only for frames drawn through the offscreen frame buffer, never in only-self mode.
 */
public interface PreviewListener {
    /**
     * 图像处理完后
     * @param frameData 图像自身数据
     * @param selfRect 美颜Rect区域
     * @param selfCrop 美颜在图像上的裁剪比例
     * @param linkCrop 连麦在图像上的裁剪比例
     */
    void onAfterProcess(FrameData frameData, Rect selfRect, RectF selfCrop, RectF linkCrop);
}
