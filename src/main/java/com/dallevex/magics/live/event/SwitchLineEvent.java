/*
 * Carries the chosen line number, passed through with no check.
 */
package com.dallevex.magics.live.event;

public class SwitchLineEvent {
    public int line;

    public SwitchLineEvent(int line) {
        this.line = line;
    }
}
