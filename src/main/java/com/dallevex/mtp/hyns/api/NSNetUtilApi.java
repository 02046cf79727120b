package com.dallevex.mtp.hyns.api;

/**
 * The device's IP stack and the state of each channel of the link.
 */
public interface NSNetUtilApi {

    enum HySignalIPStack {
        None, IPv4, IPv6, Dual
    }

    HySignalIPStack getLocalIPStack();

    /** The state of a channel (2 websocket, 4 QUIC, ...), as NSLongLinkApi.getLinkStatus tells it. */
    int getLinkStatus(int channel);

    void addLinkStatusListener(int channel, LinkStatusListener listener);

    interface LinkStatusListener {
        void onLinkStateChange(int channel, boolean isConnected);
    }
}
