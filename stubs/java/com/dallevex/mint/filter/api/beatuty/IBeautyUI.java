/*
 * Stand-in for the media engine's beauty UI layer (stickers drawn over the video).
 */
package com.dallevex.mint.filter.api.beatuty;

import java.util.Map;

public interface IBeautyUI {
    void init(int width, int height);

    void setListener(BeautyUIListener listener);

    void release();

    int requestRender(int textureName);

    void onTouch(int actionEvent, float x, float y, int orientation);

    void updateSticker(String name, Map<String, Object> arg);

    void setSticker(String name, Map<String, Object> arg);

    void removeSticker(String name);

    void pushCommand(String name, String op);

    void updateTextureSize(int width, int height);
}
