package tv.master.websocket;

/**
 * Watches one connection (login, heartbeats): started when the socket opens, stopped when it
 * closes.
 */
public abstract class IWebSocketStateLMonitor implements WebSocketStateListener {

    public abstract void start();

    public abstract void stop();
}
