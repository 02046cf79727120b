/*
 * Stand-in for the media engine's beauty UI (sticker) events.
 */
package com.dallevex.mint.filter.api.beatuty;

import java.util.Map;

public interface BeautyUIListener {
    void onStickerEventCallback(String path, String stickerId, int index, Map<String, String> data);
}
