package tv.master.websocket;

/**
 * The state of the whole websocket link as the business layer sees it (network lost, first
 * connect failed, connected, an error with the step that failed). Each method does nothing unless
 * overridden.
 */
public abstract class StatusListener {

    public void onWebSocketConnected() {
    }

    /** A connection that was open is lost. */
    public void onWebSocketDisConnected() {
    }

    /** A connection failed before it was ever opened. */
    public void onWebSocketFirstDisConnected() {
    }

    /** step: the handler message that failed (connect, send). */
    public void onWebSocketError(int step) {
    }
}
