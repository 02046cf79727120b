/*
 * Stand-in for the Ark framework (com.duowan.auk): the signal center as the live module's signal
 * API, the same slots and delivery as ArkUtils.
 */
package com.duowan.auk.asignal;

import com.dallevex.live.common.api.BaseApi;

public class SignalCenterApiImpl implements BaseApi.ISignalCenterApi {

    @Override
    public void register(Object receiver) {
        SignalCenter.register(receiver);
    }

    @Override
    public void unregister(Object receiver) {
        SignalCenter.unregister(receiver);
    }
}
