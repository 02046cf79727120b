/*
 * Immutable event carrying one final flag that receivers read directly from isOn.
 */
package com.duowan.live.aibeauty.event;

/**
 * ai美颜美状态变化通知
 */
public class AIBeautyEvent {

    public final boolean isOn;

    public AIBeautyEvent(boolean isOn) {
        this.isOn = isOn;
    }
}
