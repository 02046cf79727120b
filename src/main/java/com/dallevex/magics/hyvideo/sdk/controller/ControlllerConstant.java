/*
 * Integer message type codes for onExtraMessageChange; all five values are distinct, though volume
 * and lightness are listed out of numeric order.
 */
package com.dallevex.magics.hyvideo.sdk.controller;

/**
 * {@link IControlComponent}与控制器交互的来回调参数意义
 */

public class ControlllerConstant {

    public static final int MESSAGE_SLIDE_BEGIN = 1;
    public static final int MESSAGE_SLIDE_END = 2;
    public static final int MESSAGE_LIGHTNESS_CHANGE  = 4;
    public static final int MESSAGE_VOLUME_CHANGE     = 3;
    public static final int MESSAGE_PLAY_POSISTION_CHANGE = 5;


}
