package com.dallevex.hydt.modules.SignalChannel;

/**
 * State of the data-transfer layer's signal link; 4 means connected. The native link is a
 * stand-in here and never connects, so the state stays 0.
 */
public class HydtSignalClient {

    public static int getLinkStatus() {
        return 0;
    }
}
