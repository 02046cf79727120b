/*
 * Stand-in for the media engine's smart assistant item: what it draws (drawType 1 a picture) and
 * where, in the output and in the preview.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import android.graphics.RectF;

import com.dallevex.mint.filter.api.beatuty.smartassitant.ResourceConfig;

import java.nio.FloatBuffer;
import java.util.List;

public class SmartAssistantDrawData {
    public int drawType;
    public String effectPath;
    public RectF putRect;
    public RectF preViewPutRect;
    public float marginToBubble;
    public int resultTextureId;
    public FloatBuffer clipTextureBuffer;
    public List<ResourceConfig> resourceConfigs;
}
