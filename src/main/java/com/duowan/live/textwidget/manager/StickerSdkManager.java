/*
 * Holds the sticker SDK interfaces in one process-wide instance that other managers read. The
 * setters store the interfaces, and the getters return null until the matching setter has run.
 * isGameTypeLandScape returns false when no setting interface is set. setTextScal passes the scale
 * on to the GiftEmoji singleton.
 */
package com.duowan.live.textwidget.manager;

import com.duowan.live.ISticker;
import com.duowan.live.IStickerGift;
import com.duowan.live.IStickerSetting;
import com.duowan.live.textwidget.giftemoji.GiftEmoji;

public class StickerSdkManager {

    private ISticker mISticker;
    private IStickerGift mIStickerGift;
    private IStickerSetting mIStickerSetting;



    /**
     * The nested holder class is initialised on the first call, and the JVM's class initialisation
     * rules ensure only one instance is created.
     */
    public static StickerSdkManager getInstance() {
        return StickerSdkManagerHolder.sInstance;
    }

    private StickerSdkManager() {
    }

    private static final class StickerSdkManagerHolder {
        static StickerSdkManager sInstance = new StickerSdkManager();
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

    public void setTextScal(float s){
        GiftEmoji.INSTANCE.setTextScal(s);
    }

    /**
     * Returns false until an IStickerSetting has been set.
     */
    public static boolean isGameTypeLandScape(){
        IStickerSetting stickerSetting = StickerSdkManager.getInstance().getIStickerSetting();
        if (stickerSetting!=null){
            return stickerSetting.isGameLandscape();
        }
        return false;
    }
}
