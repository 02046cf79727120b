// Stand-in for the HySignal wrapper's listener (not served).
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

public interface UnRegisterPushMsgListener {
    void onUnRegisterSucceed(RegistResultInfo info);

    void onUnRegisterFailed(RegistResultInfo info);
}
