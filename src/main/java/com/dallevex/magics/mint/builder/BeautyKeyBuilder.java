/*
 * Maps a live-side beauty key to the filter module's BeautyKey through its value, then copies the
 * effect path onto the result.
 */
package com.dallevex.magics.mint.builder;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;

public class BeautyKeyBuilder {
    public static BeautyKey beautyKeyBuilder(LiveBeautyKey liveBeautyKey) {
        BeautyKey fromValue = BeautyKey.fromValue(liveBeautyKey.value());
        fromValue.setEffectPath(liveBeautyKey.getEffectPath());
        return fromValue;
    }
}
