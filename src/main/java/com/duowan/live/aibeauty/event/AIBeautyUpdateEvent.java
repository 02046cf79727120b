/*
 * Event that hands a JSONObject of control data, stored by reference, to whoever receives it.
 */
package com.duowan.live.aibeauty.event;

import org.json.JSONObject;

public class AIBeautyUpdateEvent {

    public final JSONObject controlData;

    public AIBeautyUpdateEvent(JSONObject controlData) {
        this.controlData = controlData;
    }
}
