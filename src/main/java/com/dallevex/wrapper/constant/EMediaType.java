/*
 * Enumerates media modes, each carrying a fixed int code from 1 to 9 that getValue returns; the
 * codes differ from ordinal, which starts at 0.
 */
package com.dallevex.wrapper.constant;

/**
 * 媒体类型
 */
public enum EMediaType {
    EMedia_Normal  (1),// 普清模式
    EMedia_LowLatency(2),
    EMedia_MultiVoice(3),
    EMedia_OVOVoice(4),
    EMedia_NotLowLatency(5),
    EMedia_GodLie(6),
    EMedia_RealTime(7),
    EMedia_ResetUplink(8), // 重置上行通路
    EMedia_InnerBrocast(9),//内录
    ;

    private final int value;

    EMediaType (int value) {
        this.value=value;
    }
    public int getValue() {
        return value;
    }
}
