/*
 * Field-less marker object; its type alone carries the signal.
 */
package com.dallevex.magics.live.event;

public class ShowLineEvent {
    public ShowLineEvent() {
    }
}
