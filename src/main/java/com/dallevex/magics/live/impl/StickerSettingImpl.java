package com.dallevex.magics.live.impl;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.beauty.base.api.IStickerSetting;

/**
 * Fixed answers for the beauty SDK: zero scores, sizes and ids, model level 3, and every feature
 * flag false. The callbacks do nothing.
 */
public class StickerSettingImpl implements IStickerSetting {
    public int getCpuScore(){
        return 0;
    }
    public int getGpuScore() {
        return 0;
    }
    public int getModelLevel() {
        return 3;
    }
    public boolean isGameLandscape() {
        return false;
    }
    public boolean isHaveAssist() {
        return false;
    }
    public int getVideoWidth() {
       return 0;
    }
    public int getEncodeWidth() {
        return 0;
    }
    public int getVideoHeight(){
        return 0;
    }
    public int getEncodeHeight() {
        return 0;
    }
    public long getLiveId() {
        return 0;
    }
    public int getChannelType(){
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {

    }

    public boolean enableGiftCount() {
        return false;
    }
    public void onGameDisableSticker(){}
    public boolean onHandleSmartAssistTouch(View v, MotionEvent event) {
        return false;
    }

    public void initSmartAssistMgr(Context context, final View mSmartAssist, RectF rectF,
                                          float outlineRadius) {
    }
}
