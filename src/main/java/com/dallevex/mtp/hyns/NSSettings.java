package com.dallevex.mtp.hyns;

/**
 * Settings of one call: the long-link channel it goes on. The link stand-in has a single channel
 * and keeps the setting without using it.
 */
public class NSSettings {
    public final int channel;
    public final int timeOut;
    public final int retryCount;

    private NSSettings(Builder builder) {
        channel = builder.channel;
        timeOut = builder.timeOut;
        retryCount = builder.retryCount;
    }

    public static class Builder {
        private int channel;
        private int timeOut = 10 * 1000;
        private int retryCount;

        public Builder timeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public NSSettings build() {
            return new NSSettings(this);
        }
    }
}
