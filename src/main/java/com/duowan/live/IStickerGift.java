/*
 * Supplies gift data and icons for stickers. reqGiftDataSource loads the gift list for a type,
 * scoped by a View or a LifecycleOwner, and success echoes the type so callers can tell replies
 * apart. The other methods look up drawables, names and icon paths by prop id.
 */
package com.duowan.live;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.live.bean.GiftEntity;

import java.util.List;

public interface IStickerGift {
    void reqGiftDataSource(int type, View view, IStickerGift.IGiftDataSourceCallback callback);

    void reqGiftDataSource(int type, LifecycleOwner owner, IStickerGift.IGiftDataSourceCallback callback);

    Drawable getLivingSmallPropDraw(int id);

    Drawable getGiftDrawable(int props_id, int size);

    String getPropName(int props_id);

    String getBasicPropIconPath(int props_id, boolean isLandscape);

    public interface IGiftDataSourceCallback {
        void success(List<GiftEntity> giftEntityList, int type);

        void error();
    }
}
