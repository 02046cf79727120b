/*
 * Event carrying the raw status code that BroadcastHandler receives in onLinkStateChange.
 */
package com.dallevex.magice.util.broadcast;

public class LinkStateChangeEvent {

    public int status;

    public LinkStateChangeEvent(int status) {
        this.status = status;
    }

}
