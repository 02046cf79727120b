package com.dallevex.server;

import com.duowan.taf.jce.JceStruct;

/**
 * Base of the server stand-in's servant handlers: see the convention at the top of
 * {@link MagicsServer}.
 */
public abstract class Handler {
    final String servant;
    protected final State state = MagicsServer.state;

    protected Handler(String servant) {
        this.servant = servant;
    }

    /** Pushes a notice to everyone who joined the group. */
    protected void push(String group, int uri, JceStruct notice) {
        MagicsServer.push(group, uri, notice);
    }

    /** Thrown by a handler to answer an error code. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
