package com.dallevex.mtp.hyns.api;

/**
 * A request over the long link: the bytes sent to a cgi path ("/servant/function").
 */
public class Request {
    public final int cmdId;
    public final String cgi;
    public final byte[] body;
    public final int retryCount;
    public final int totalTimeout;
    public final int channel;

    private Request(Builder builder) {
        cmdId = builder.cmdId;
        cgi = builder.cgi;
        body = builder.body;
        retryCount = builder.retryCount;
        totalTimeout = builder.totalTimeout;
        channel = builder.channel;
    }

    /** The channel asked for (1 short link, 2 long link, 4 QUIC, 5 push link); the stand-in link has one. */
    public int channel() {
        return channel;
    }

    public static class Builder {
        private int cmdId;
        private String cgi;
        private byte[] body;
        private int retryCount;
        private int totalTimeout = 10 * 1000;
        private int channel;

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder totalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        /** The link stand-in limits neither flow nor frequency, and does not wait for the network. */
        public Builder limitFlow(boolean limitFlow) {
            return this;
        }

        public Builder limitFrequency(boolean limitFrequency) {
            return this;
        }

        public Builder networkStatusSensitive(boolean networkStatusSensitive) {
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
