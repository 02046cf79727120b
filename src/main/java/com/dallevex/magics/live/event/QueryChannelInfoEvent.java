/*
 * Field-less marker object; its type alone carries the signal.
 */
package com.dallevex.magics.live.event;

public class QueryChannelInfoEvent {
    public QueryChannelInfoEvent() {
    }
}
