package com.dallevex.magics.live.impl;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magics.mint.config.ResolutionOptions;
import com.dallevex.magics.mint.config.ResolutionParam;

/**
 * Fixed answers for the beauty SDK: zero scores and ids, model level 3, and every feature flag
 * false. The video and encode sizes are those of the broadcaster's chosen resolution, as the
 * streaming screen starts with it. The callbacks do nothing.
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
       return resolution().getVideoWidth();
    }
    public int getEncodeWidth() {
        return resolution().getEncodeWidth();
    }
    public int getVideoHeight(){
        return resolution().getVideoHeight();
    }
    public int getEncodeHeight() {
        return resolution().getEncodeHeight();
    }
    private static ResolutionParam resolution() {
        return ResolutionOptions.getResolutionByType(SharedPreferenceManager.getResolutionType());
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
