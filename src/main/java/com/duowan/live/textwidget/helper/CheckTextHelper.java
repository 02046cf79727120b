/*
 * Forwards a text check to the sticker SDK's ISticker when one is registered; if none is, nothing
 * happens and the callback is not invoked.
 */
package com.duowan.live.textwidget.helper;

import com.duowan.live.ISticker;
import com.duowan.live.textwidget.manager.StickerSdkManager;

/**
 * 文字检查的Helper
 */
public class CheckTextHelper {

    private static final String TAG = CheckTextHelper.class.getSimpleName();

    public static void checkText(String text, ISticker.Callback callback) {
        if (StickerSdkManager.getInstance().getISticker() != null) {
            StickerSdkManager.getInstance().getISticker().checkText(text, callback);
        }
    }
}
