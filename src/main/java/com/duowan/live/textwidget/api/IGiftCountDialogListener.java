/*
 * Reports the gift-count sticker dialog's outcome: a chosen gift with its count and the count
 * list, deletion of the sticker, or hiding of the dialog.
 */
package com.duowan.live.textwidget.api;

import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.List;

public interface IGiftCountDialogListener {
    void selectGift(final PluginStickerInfo info, final GiftCountInfo showGiftCount,
                    List<GiftCountInfo> giftCountInfos);

    void deleteSticker(PluginStickerInfo info);

    void hideDialog();

}
