package com.dallevex.mtp.hycloudgame.base.websocket;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers a websocket connection sends with its handshake.
 */
public class WebSocketConfig {
    private Map<String, String> mHeader = new HashMap<>();

    public void setHeader(Map<String, String> header) {
        mHeader = header == null ? new HashMap<>() : header;
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }
}
