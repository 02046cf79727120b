/*
 * Stand-in for the media engine's smart assistant speech bubble.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import android.graphics.RectF;

public class SmartAssistantBubbleData extends SmartAssistantDrawData {
    public String msg;
    public float textSize;
    public RectF textPutRect;
}
