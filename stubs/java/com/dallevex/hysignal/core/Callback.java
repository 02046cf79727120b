// Stand-in for the HySignal SDK's request callback (not served).
package com.dallevex.hysignal.core;

public interface Callback {
    void onResponse(byte[] data, HySignalError error);
}
