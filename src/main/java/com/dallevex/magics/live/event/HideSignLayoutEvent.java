/*
 * Field-less marker object; receivers have nothing to read but its type.
 */
package com.dallevex.magics.live.event;

public class HideSignLayoutEvent {
    // 隐藏签到的按钮
    public HideSignLayoutEvent() {
    }
}
