package com.dallevex.mtp.hyns;

/**
 * Settings of one call: the long-link channel it goes on. The link stand-in has a single channel
 * and keeps the setting without using it.
 */
public class NSSettings {
    public final int channel;

    private NSSettings(Builder builder) {
        channel = builder.channel;
    }

    public static class Builder {
        private int channel;

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public NSSettings build() {
            return new NSSettings(this);
        }
    }
}
