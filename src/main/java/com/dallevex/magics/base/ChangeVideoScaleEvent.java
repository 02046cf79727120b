/*
 * Event-bus message carrying the scale mode a video view should switch to, read through getMode.
 */
package com.dallevex.magics.base;

import com.dallevex.sdk.api.HYConstant;

/**
 * 切换视频缩放模式的事件
 */
public class ChangeVideoScaleEvent {

    private HYConstant.ScaleMode mode;

    public ChangeVideoScaleEvent(HYConstant.ScaleMode mode) {
        this.mode = mode;
    }

    public HYConstant.ScaleMode getMode() {
        return mode;
    }
}
