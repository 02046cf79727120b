package com.duowan.live.textwidget;

import com.dallevex.live.api.IStickerService;
import com.duowan.auk.ArkUtils;

/**
 * The text widget's sticker service: asks the sticker add manager of the running editor or stream
 * to open its add dialog.
 */
public class StickerService implements IStickerService {

    @Override
    public void openAddStickerDialog() {
        ArkUtils.send(new PluginEvent.OpenAddStickerDialog());
    }
}
