/*
 * Single entry point for the dialogs used while editing plugin stickers: single-line, multiline,
 * notice and text-style input, the gift list and gift-count dialogs, alerts, the sticker dialog
 * with its tabs, and toasts. Each show method takes a listener interface through which that dialog
 * reports back to the caller. onDestroy is the manager's teardown call.
 */
package com.duowan.live.textwidget.api;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

public interface IPluginDialogManager {

    void hideStickerDialog();

    void stcikerDismiss();

    void updateSticker();

    void showStickerInputDialog(final PluginStickerInfo info, IInputDialogListener listener);

    void showStickerMultiline(final PluginStickerInfo info, IInputDialogListener listener);

    void showTextStyleInputDialog(final PluginInfo pluginInfo, IInputDialogListener listener);

    void showNoticeStickerInputDialog(final PluginStickerInfo info, IInputDialogListener listener, boolean isUpdate);

    void showGiftListDialog(ArrayList<Integer> giftIds, int count, IGiftListDialogListener listener);

    void onClickGiftCountSticker(final PluginStickerInfo info, final List<GiftCountInfo> giftCountInfos,
                                 IGiftCountDialogListener listener);

    void showAlertView(final String title, final String msg, final String positiveText,
                       final String negativeText, final boolean isNegative, final IAlertListener alertListener);

    void showStickerDialog(boolean isFromGiftSticker, ITabListener tabListener);

    void showToast(String message);

    void onDestroy();

}
