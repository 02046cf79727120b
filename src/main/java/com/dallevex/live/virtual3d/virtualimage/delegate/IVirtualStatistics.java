package com.dallevex.live.virtual3d.virtualimage.delegate;

/**
 * Report keys that the business layer supplies; see VirtualStatistics.
 */
public interface IVirtualStatistics {
    int getSigCap();

    int getSigSend();

    int getSigServer();
}
