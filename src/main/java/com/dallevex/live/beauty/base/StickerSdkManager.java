/*
 * StickerSdkManager is a process-wide singleton that holds the current sticker, gift, setting and
 * game-preview-stream implementations for other code to fetch. LiveBeautySdk registers the first
 * three during init or initOther. Setters accept null without checks, so every getter may return
 * null until something has been registered.
 */
package com.dallevex.live.beauty.base;

import com.dallevex.live.beauty.base.api.IGamePreviewStream;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.beauty.base.api.IStickerSetting;

public class StickerSdkManager {

    private ISticker mISticker;
    private IStickerGift mIStickerGift;
    private IStickerSetting mIStickerSetting;
    private IGamePreviewStream gamePreviewStream;

    public static StickerSdkManager getInstance() {
        return StickerSdkManagerHolder.sInstance;
    }

    /**
     * JVM class initialization creates the single instance on the first getInstance call.
     */
    private static final class StickerSdkManagerHolder {
        static StickerSdkManager sInstance = new StickerSdkManager();
    }

    private StickerSdkManager() {

    }

    public ISticker getISticker() {
        return mISticker;
    }

    public void setISticker(ISticker ISticker) {
        mISticker = ISticker;
    }

    public IStickerGift getIStickerGift() {
        return mIStickerGift;
    }

    public void setIStickerGift(IStickerGift IStickerGift) {
        mIStickerGift = IStickerGift;
    }

    public IStickerSetting getIStickerSetting() {
        return mIStickerSetting;
    }

    public void setIStickerSetting(IStickerSetting IStickerSetting) {
        mIStickerSetting = IStickerSetting;
    }

    /**
     * 判断正在开播的游戏是否是横屏游戏
     */
    public static boolean isGameTypeLandScape() {
        // Returns false when no setting implementation is registered; otherwise it returns that
        // implementation's answer.
        IStickerSetting iStickerSetting = StickerSdkManager.getInstance().getIStickerSetting();
        if (iStickerSetting != null) {
            return iStickerSetting.isGameLandscape();
        }
        return false;
    }

    /**
     * LiveBeautySdk's init paths do not set this, so it stays null until a caller sets it here.
     */
    public void setGamePreviewStream(IGamePreviewStream gamePreviewStream) {
        this.gamePreviewStream = gamePreviewStream;
    }

    public IGamePreviewStream getGamePreviewStream() {
        return gamePreviewStream;
    }
}
