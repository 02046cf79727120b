/*
 * Stand-in for the media engine's smart assistant item drawer.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

public interface ISmartAssistantDraw {
    void init(int index, int w, int h, SmartAssistantDrawData data);

    void release();

    void update(SmartAssistantDrawData data);

    void setAnimation(String key);

    SmartAssistantDrawData getData();

    int draw(int inputTextureId);
}
