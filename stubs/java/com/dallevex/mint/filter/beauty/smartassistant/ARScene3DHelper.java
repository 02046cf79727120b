/*
 * Stand-in for the media engine's 3D scene of the smart assistant. There is no GPU here: it keeps
 * the current animation key and draws nothing.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ResourceConfig;

import java.util.List;

public class ARScene3DHelper {
    private String mAnimationKey;

    public void init(List<ResourceConfig> configs, BKRenderWrapper renderWrapper) {
    }

    public void setAnimation(String key, List<ResourceConfig> configs, BKRenderWrapper renderWrapper) {
        mAnimationKey = key;
    }

    public void draw(HBKOpenglesRenderEngine engine) {
    }

    public void release() {
        mAnimationKey = null;
    }
}
