package com.dallevex.mtp.hycloudgame.base.websocket;

/**
 * Keeps one connection alive (login, heartbeats): started when the socket opens, stopped when it
 * closes; the heartbeat starts when the business layer finished its set-up.
 */
public abstract class ISocketStateMonitor {
    public abstract void start();

    public abstract void stop();

    public abstract void startHeartBeat();
}
