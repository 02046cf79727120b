/*
 * Carries no data, so subscribers react to the event type alone.
 */
package com.duowan.live.textwidget.event;

public class ClickSwitchCameraEvent {
    /**
     * 点击切换摄像头的事件
     */
    public ClickSwitchCameraEvent() {
    }
}
