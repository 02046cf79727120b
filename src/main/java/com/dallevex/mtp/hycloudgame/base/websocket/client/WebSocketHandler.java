package com.dallevex.mtp.hycloudgame.base.websocket.client;

import java.nio.ByteBuffer;

/**
 * How a socket's received frames are read (see {@link WebSocketClient}).
 */
public class WebSocketHandler {

    /** Turns one received frame into the bytes the dispatcher takes. */
    public interface OnMessageDispatchListener {
        byte[] onRevMessage(ByteBuffer message);
    }
}
