/*
 * Carries the beauty entry button, its red-dot view and two flags from the caller to
 * BeautyManager. Views are held through WeakReference objects that start empty, so readers must
 * null-check get(). isShowGiftCount defaults to true and isCastLive defaults to false.
 */
package com.dallevex.live.beauty.provider;

import android.widget.Button;

import com.dallevex.ciku.reddot.RedDotView;

import java.lang.ref.WeakReference;

public class BeautyOption {

    public WeakReference<Button> mBtnToolBeauty = new WeakReference<>(null);
    /**
     * BeautyManager reads this only in its constructor, so setCastLive must be called before that.
     */
    public boolean isCastLive;

    public void setBeautifyEntryBtn(Button button) {
        this.mBtnToolBeauty = new WeakReference<Button>(button);
    }

    public WeakReference<RedDotView> mIvToolBeautyTip = new WeakReference<>(null);

    public void setIsShowGiftCount(boolean isShowGiftCount) {
        this.isShowGiftCount = isShowGiftCount;
    }

    /**
     * 是否显示素材赠送数量
     */
    public boolean isShowGiftCount = true;

    public void setIvToolBeautyTip(RedDotView ivToolBeautyTip) {
        this.mIvToolBeautyTip = new WeakReference<RedDotView>(ivToolBeautyTip);
    }

    public void setCastLive(boolean b){
        isCastLive= b;
    }
}
