// Stand-in for the HySignal wrapper's listener (not served).
package com.dallevex.hysignal.wrapper.listener;

public interface HySignalVerifyBizListener {
    void onResult(boolean success, String error);
}
