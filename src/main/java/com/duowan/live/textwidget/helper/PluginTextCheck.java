package com.duowan.live.textwidget.helper;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.ISticker;
import com.duowan.live.textwidget.event.CheckPluginEvent;
import com.duowan.live.textwidget.event.CheckPluginResEvent;
import com.duowan.live.textwidget.manager.StickerSdkManager;

/**
 * Answers the editor's CheckPluginEvent with a CheckPluginResEvent: the stickers' texts go through
 * the host's text check (CheckTextHelper, ISticker). When the host hands in no ISticker the texts
 * are not checked and pass.
 */
public class PluginTextCheck implements ISticker.Callback {

    private static final PluginTextCheck sInstance = new PluginTextCheck();
    private String mText;

    public static void register() {
        ArkUtils.register(sInstance);
    }

    @IASlot(executorID = 1)
    public void onCheckPlugin(CheckPluginEvent event) {
        mText = event.str;
        if (StickerSdkManager.getInstance().getISticker() == null) {
            checkTextResult(true);
            return;
        }
        CheckTextHelper.checkText(event.str, this);
    }

    @Override
    public void checkTextResult(boolean pass) {
        ArkUtils.send(new CheckPluginResEvent(mText, false, !pass));
    }
}
