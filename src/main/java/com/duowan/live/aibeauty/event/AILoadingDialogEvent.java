/*
 * Holds one final flag; receivers read isShow to decide the dialog's visibility.
 */
package com.duowan.live.aibeauty.event;

/**
 * AI美颜加载弹框显示/隐藏
 */

public class AILoadingDialogEvent {

    public final boolean isShow;

    public AILoadingDialogEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
