/*
 * Carries one index, passed through with no range check.
 */
package com.dallevex.magics.live.event;

public class ShowMiniAppEvent {

    public int index;

    public ShowMiniAppEvent(int index) {
        this.index = index;
    }
}
