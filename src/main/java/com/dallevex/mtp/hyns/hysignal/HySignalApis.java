package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hysignal.HySignalLink;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The NS apis over one HySignal link, made from the app's HalConfigWrapper.
 */
public class HySignalApis implements NSLongLinkApi, NSRegisterApi, NSLaunchApi, NSUserInfoApi,
        HySignalLink.PushHandler {
    private final CopyOnWriteArrayList<PushListener> mListeners = new CopyOnWriteArrayList<>();
    private final String mGuid;
    final HySignalLink mLink;

    public HySignalApis(HalConfigWrapper config) {
        mGuid = config.guid == null || config.guid.isEmpty() ? UUID.randomUUID().toString() : config.guid;
        mLink = new HySignalLink(config.proxyEnable ? config.proxyIp : null, config.proxyPort, mGuid, this);
        if (config.guidListener != null) {
            config.guidListener.onGuid(mGuid);
        }
    }

    /** Closes this link; its push listeners go to the one that replaces it. */
    public void moveListenersTo(HySignalApis next) {
        mLink.close();
        next.mListeners.addAll(mListeners);
    }

    @Override
    public void addPushListener(PushListener listener) {
        mListeners.addIfAbsent(listener);
    }

    @Override
    public void removePushListener(PushListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public LinkCall newCall(final Request request) {
        return new LinkCall() {
            @Override
            public void enqueue(Callback callback) {
                mLink.request(request.cgi, request.body, request.totalTimeout, callback::onResponse);
            }
        };
    }

    @Override
    public void onPush(int uri, byte[] msg, String groupId) {
        HySignalMessage message = new HySignalMessage(uri, msg, groupId);
        for (PushListener listener : mListeners) {
            listener.onPush(message);
        }
    }

    @Override
    public void onLinkStateChange(int state) {
        for (PushListener listener : mListeners) {
            listener.onLinkStateChange(state);
        }
    }

    @Override
    public void registerGroup(final ArrayList<String> groups, final RegisterPushMsgListener listener) {
        new Thread(() -> {
            boolean ok = mLink.joinGroups(groups, true);
            for (String group : groups) {
                if (ok) {
                    listener.onRegisterSucceed(new RegistResultInfo(group, 0));
                } else {
                    listener.onRegisterFailed(new RegistResultInfo(group, -1));
                }
            }
        }, "NSRegister").start();
    }

    @Override
    public void unRegisterGroup(final ArrayList<String> groups, final UnRegisterPushMsgListener listener) {
        new Thread(() -> {
            boolean ok = mLink.joinGroups(groups, false);
            for (String group : groups) {
                if (ok) {
                    listener.onUnRegisterSucceed(new RegistResultInfo(group, 0));
                } else {
                    listener.onUnRegisterFailed(new RegistResultInfo(group, -1));
                }
            }
        }, "NSUnRegister").start();
    }

    @Override
    public String getGuid() {
        return mGuid;
    }

    @Override
    public void updateDynamicConfig(Map<String, String> config) {
    }

    @Override
    public void updateAppSrc(String appSrc) {
    }
}
