/*
 * Contract between a sticker and the code that hosts it: state goes in and out as a
 * PluginStickerInfo, and focus and preview mode are set from outside. The sticker can draw itself
 * onto a given canvas or hand back its View.
 */
package com.duowan.live.textwidget.widget;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.live.textwidget.model.PluginStickerInfo;

public interface StickerView {

    void setPreviewMode(boolean isPreviewMode);

    void setPluginStickerInfo(PluginStickerInfo plugStickerInfo);

    PluginStickerInfo getPluginStickerInfo();

    void setOnFocus(boolean isFocus);

    void setViewLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setIsFocusable(boolean isFocusable);

    void clearHint();

    void drawSticker(Canvas canvas);

    View getView();
}
