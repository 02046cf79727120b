/*
 * Fieldless marker event that BaseClientListener posts for an action callback with optType 0 and
 * errCode 1003.
 */
package com.dallevex.magics.mint.event;

public class SwitchCameraEvent {

}
