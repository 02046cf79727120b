/*
 * Has no fields; posting it is the whole signal for subscribers.
 */
package com.duowan.live.textwidget.event;

public class ImgLiveClearEvent {
    /**
     * 清除图片直播背景
     */
    public ImgLiveClearEvent() {
    }
}
