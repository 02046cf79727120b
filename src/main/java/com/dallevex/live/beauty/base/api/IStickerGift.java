package com.dallevex.live.beauty.base.api;

import android.graphics.drawable.Drawable;

/**
 * Gift pictures and names that the sticker tools ask the app for (LiveBeautySdkParams.setiStickerGift).
 */
public interface IStickerGift {
    Drawable getLivingSmallPropDraw(int id);

    String getPropName(int props_id);
}
