// Stand-in for the HySignal SDK's guid listener (the SDK is not served).
package com.dallevex.hysignal.listener;

public interface HySignalGuidListener {
    void onGuid(String guid);
}
