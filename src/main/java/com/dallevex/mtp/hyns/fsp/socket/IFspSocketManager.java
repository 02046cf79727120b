/*
 * Lifecycle of one FSP socket: connectForDns opens it and reports state to the listener, then
 * requests, group joins and pushes run over it until disconnect or destroy.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.config.FspConfig;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener;

import java.util.ArrayList;

/**
 * One FSP socket: connect (resolving the FSP host), requests, group joins and pushes.
 */
public interface IFspSocketManager {
    void connectForDns(FspConfig config, ISocketStateListener stateListener);

    void request(byte[] body, Callback callback);

    /**
     * Two request forms: raw body bytes, or an FspRequest; both answer through the signal
     * Callback.
     */
    void request(FspRequest request, Callback callback);

    void addPushListener(FspPushListener pushListener);

    void registerGroup(ArrayList<String> groups, NSRegisterApi.RegisterPushMsgListener listener);

    void unRegisterGroup(ArrayList<String> groups, NSRegisterApi.UnRegisterPushMsgListener listener);

    boolean isHasConnected();

    void reConnectSocket();

    void disconnect();

    void destroy();
}
