package com.dallevex.live.api;

/**
 * The sticker service that the beauty menu's material entrance looks up: it opens the dialog that
 * adds stickers to the live picture.
 */
public interface IStickerService {

    void openAddStickerDialog();
}
