/*
 * Event object carrying a numeric error code; CODE_TIME_OUT is the only code defined.
 */
package com.duowan.live.aibeauty.event;

public class AIBeautyErrorEvent {

    public static final int CODE_TIME_OUT = 1;

    public final int code;

    public AIBeautyErrorEvent(int code) {
        this.code = code;
    }
}
