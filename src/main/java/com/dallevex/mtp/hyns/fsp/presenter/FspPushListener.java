package com.dallevex.mtp.hyns.fsp.presenter;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * A push received on an FSP socket.
 */
public interface FspPushListener {
    void onPush(NSLongLinkApi.HySignalMessage message);
}
