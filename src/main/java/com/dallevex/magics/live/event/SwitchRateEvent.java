/*
 * Carries one HYLivePlayerProxy.Resolution value, stored as given with no null check.
 */
package com.dallevex.magics.live.event;

import com.dallevex.wrapper.HYLivePlayerProxy;

public class SwitchRateEvent {

    public HYLivePlayerProxy.Resolution data;

    public SwitchRateEvent(HYLivePlayerProxy.Resolution data) {
        this.data = data;
    }
}
