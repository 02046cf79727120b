/*
 * Holds the entry views and flags that BeautyManager reads. The views start as empty weak
 * references, so get() returns null until a setter runs.
 */
package com.duowan.live.api;

import android.widget.Button;

import com.dallevex.ciku.reddot.RedDotView;

import java.lang.ref.WeakReference;

public class BeautyOption {
    WeakReference<Button> mBtnToolBeauty = new WeakReference<>(null);
    WeakReference<RedDotView> mIvToolBeautyTip = new WeakReference<>(null);
    /**
     * Defaults to true and is passed to startTextWidgetActivity.
     */
    boolean isShowGiftCount = true;
    boolean isCastLive;

    public void setBeautifyEntryBtn(Button view) {
        mBtnToolBeauty = new WeakReference<>(view);
    }

    public void setIsShowGiftCount(boolean isShowGiftCount) {
        this.isShowGiftCount = isShowGiftCount;
    }

    public void setIvToolBeautyTip(RedDotView view) {
        mIvToolBeautyTip = new WeakReference<>(view);
    }

    public void setCastLive(boolean castLive) {
        isCastLive = castLive;
    }
}
