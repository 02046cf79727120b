/*
 * Declares the lifecycle of the smart assistant overlay: init with a frame size, per-frame onDraw
 * on a texture, touch input, item updates and animations, then release.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

import java.util.List;

/**
 * @description 小助手相关接口
 */
public interface ISmartAssistantMgr {
    void init(final int width, final int height);
    /**
     * Takes the FullFrameRect to draw with, the source texture id and a mirror flag, and returns
     * an int.
     */
    int onDraw(final FullFrameRect fullFrameRect, final int textureId, final boolean isMirror);
    void setEnable(final boolean enable);
    void updateItem(final int type, final SmartAssistantDrawData data);
    void onTouch(final int action, final float x, final float y, final int orientation);
    void release();

    List<SmartAssistantDrawData> getDrawItemData();

    void setSmartAssistantAnimation(int type, String path);


}
