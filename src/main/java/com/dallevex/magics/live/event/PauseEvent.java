/*
 * Field-less marker object; receivers act on its type alone.
 */
package com.dallevex.magics.live.event;

public class PauseEvent {
    public PauseEvent() {
    }
}
