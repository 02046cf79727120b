package tv.master.websocket;

/**
 * Told when the websocket opens, when the business layer finished its set-up on it, and when it
 * closes.
 */
public interface WebSocketStateListener {

    void onWebSocketConnected();

    void onWebSecketInitCompleted();

    void onWebSocketDisconnected();
}
