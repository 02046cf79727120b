/*
 * View-side callbacks of the text widget: the result of a plugin resource check, a sticker being
 * added (with the option to open input at once), input entry, and saves of single-line or
 * multiline sticker text.
 */
package com.duowan.live.textwidget.api;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.event.CheckPluginResEvent;
import com.duowan.live.textwidget.model.PluginStickerInfo;

public interface ITextWidgetView {
    void onCheckPluginRes(CheckPluginResEvent event);

    void onPluginStickerAdd(PluginStickerInfo pluginStickerInfo, boolean isEnterInput);

    void enterInput(PluginInfo pluginInfo);

    void onPluginStickerInput(PluginStickerInfo pluginStickerInfo);

    void onPluginStickerMultilineSave(PluginStickerInfo pluginStickerInfo);
}
