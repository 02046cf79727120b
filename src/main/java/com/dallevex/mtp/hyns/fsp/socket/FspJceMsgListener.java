package com.dallevex.mtp.hyns.fsp.socket;

import com.dallevex.hysignal.jce.WebSocketCommand;

/**
 * A command received on an FSP socket, or the failure to hand one on.
 */
public interface FspJceMsgListener {
    void onResponse(WebSocketCommand command);

    void onError(Exception exception);
}
