/*
 * Carries an event name and its string parameters. The static strings name the possible events and
 * the parameter keys for center coordinates.
 */
package com.duowan.live.textwidget.event;

import java.util.Map;

public class StickerEventCallback {

    public static String KEY_CENTER_X = "_currentCenterX";
    public static String KEY_CENTER_Y = "_currentCenterY";

    public static String EVENT_CLICKED = "onGiftPanelClicked";
    public static String EVENT_DRAG_START = "onGiftPanelDragStart";
    public static String EVENT_DRAG_END = "onGiftPanelDragEnd";
    public static String EVENT_TOUCH = "onGiftPanelTouched";
    public static String EVENT_TO_TOP_EDGE = "onGiftPanelDragToEdge";
    public static String EVENT_LEAVE_TOP_EDGE = "onGiftPanelLeaveFromEdge";
    /**
     * Meant to hold one of the EVENT_ names, though the constructor accepts any string.
     */
    public String event;
    public Map<String, String> params;

    public StickerEventCallback(String event, Map<String, String> params) {
        this.event = event;
        this.params = params;
    }
}
