/*
 * Implements the NS long-link, group, user, time-sync, DNS and network apis on one HySignalLink,
 * which calls back into this object as its push handler. The constructor settles the guid, opens
 * the link with the optional proxy, and installs it in the HySignalWrapper singleton. It then
 * initialises Hal with the environment's hosts and forwards the user and the guid. Pushes and
 * link-state changes fan out to copy-on-write listener lists, so listeners can be added or removed
 * while a dispatch runs. Time sync blocks on the link's server time, each DNS lookup waits on its
 * own thread up to a timeout, and moveListenersTo hands all three lists to a replacement instance.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalConfig;
import com.dallevex.hysignal.HySignalLink;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.Request;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The NS apis over one HySignal link, made from the app's HalConfigWrapper.
 */
public class HySignalApis implements NSLongLinkApi, NSRegisterApi, NSLaunchApi, NSUserInfoApi,
        NSTimeSyncApi, NSDnsApi, NSNetUtilApi, HySignalLink.PushHandler {
    private final CopyOnWriteArrayList<PushListener> mListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<TimeAdjustListener> mTimeListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<LinkStatusListener> mLinkStatusListeners = new CopyOnWriteArrayList<>();
    /** Server time minus local time, and half the round trip it was measured over (-1: not yet). */
    private volatile long mTimeOffset;
    /**
     * This stays -1 until the first successful sync, and getFormattedTime checks for that to start
     * one.
     */
    private volatile long mMaxOffset = -1;
    /**
     * This holds the last state the link reported, starting at 3 when the link has an address and
     * 0 otherwise.
     */
    private volatile int mLinkState;
    private final String mGuid;
    final HySignalLink mLink;

    public HySignalApis(HalConfigWrapper config) {
        // A null or empty configured guid is replaced by a fresh random UUID, so getGuid never
        // returns an empty value.
        mGuid = config.guid == null || config.guid.isEmpty() ? UUID.randomUUID().toString() : config.guid;
        // With the proxy off, the link gets a null ip while the port is still passed.
        mLink = new HySignalLink(config.proxyEnable ? config.proxyIp : null, config.proxyPort, mGuid, this);
        mLinkState = mLink.hasAddress() ? 3 : 0;
        // registerGroup, unRegisterGroup and updateUserInfo all act through this singleton, so a
        // later HySignalApis replaces the link they use.
        HySignalWrapper.getInstance().setLink(mLink);
        // the long and short link hosts of the environment, as the network test screens name them
        String longHost = config.oversea ? (config.testEnv ? "testws.overseas.example" : "wsapi.overseas.example")
                : (config.testEnv ? "testws.va.domestic.example" : "cdnws.api.domestic.example");
        // The short host differs from the long one only when both flags are false.
        String shortHost = config.oversea || config.testEnv ? longHost : "cdn.wup.domestic.example";
        Hal.init(new HalConfig(longHost, shortHost, config.proxyEnable, config.proxyIp, config.proxyPort,
                config.dynamicConfig));
        if (config.userInfo != null) {
            updateUserInfo(config.userInfo);
        }
        if (config.guidListener != null) {
            // The listener is called synchronously inside the constructor and receives the final
            // guid, which may be the generated UUID.
            config.guidListener.onGuid(mGuid);
        }
    }

    /** Closes this link; its push listeners go to the one that replaces it. */
    public void moveListenersTo(HySignalApis next) {
        // Closing first stops pushes from the old link. addAll then appends without checking, so a
        // listener already held by next ends up there twice.
        mLink.close();
        next.mListeners.addAll(mListeners);
        next.mTimeListeners.addAll(mTimeListeners);
        next.mLinkStatusListeners.addAll(mLinkStatusListeners);
    }

    @Override
    public void addPushListener(PushListener listener) {
        // addIfAbsent keeps each listener once, so a listener added twice still gets one onPush
        // per message.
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
                // The link's answer goes straight to the callback's onResponse, on whatever thread
                // the link calls back on.
                mLink.request(request.cgi, request.body, request.totalTimeout, callback::onResponse);
            }
        };
    }

    @Override
    public void onPush(int uri, byte[] msg, String groupId, long msgId) {
        // Every push is wrapped the same way, flagged true and tagged with the source "HySignal",
        // then handed to each listener in turn on the link's calling thread.
        HySignalMessage message = new HySignalMessage(uri, msg, groupId, msgId, true, "HySignal");
        for (PushListener listener : mListeners) {
            listener.onPush(message);
        }
    }

    @Override
    public void onLinkStateChange(int state) {
        mLinkState = state;
        // Status listeners hear on the main thread after the state is stored; they get channel 2,
        // and true only for state 4. The push listeners below are told at once with the raw state,
        // on the caller's thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (LinkStatusListener listener : mLinkStatusListeners) {
                listener.onLinkStateChange(2, state == 4);
            }
        });
        for (PushListener listener : mListeners) {
            listener.onLinkStateChange(state);
        }
    }

    /** Joins through the SDK's wrapper, which books the groups; the listener hears on the main thread. */
    @Override
    public void registerGroup(final ArrayList<String> groups, final RegisterPushMsgListener listener) {
        // Each group's outcome arrives as its own callback, with success mapped to code 0 and
        // failure to -1.
        HySignalWrapper.getInstance().join(groups, true, (group, ok) -> {
            if (ok) {
                listener.onRegisterSucceed(new RegistResultInfo(group, 0));
            } else {
                listener.onRegisterFailed(new RegistResultInfo(group, -1));
            }
        });
    }

    @Override
    public void unRegisterGroup(final ArrayList<String> groups, final UnRegisterPushMsgListener listener) {
        HySignalWrapper.getInstance().join(groups, false, (group, ok) -> {
            if (ok) {
                listener.onUnRegisterSucceed(new RegistResultInfo(group, 0));
            } else {
                listener.onUnRegisterFailed(new RegistResultInfo(group, -1));
            }
        });
    }

    @Override
    public String getGuid() {
        return mGuid;
    }

    @Override
    public void updateDynamicConfig(Map<String, String> config) {
    }

    /** The signed-in user goes to the SDK's wrapper, which verifies tokens for it. */
    @Override
    public void updateUserInfo(NSUserInfo info) {
        // The wrapper's user is replaced, and info must not be null because its fields are read
        // directly.
        HySignalWrapper.getInstance().setSignalWrapUserInfo(new SignalWrapUserInfo(info.uid, info.token, info.tokenType));
    }

    @Override
    public void updateAppSrc(String appSrc) {
        FieldsCache.getInstance().setAppSrc(appSrc);
    }

    @Override
    public int getLinkStatus() {
        return mLinkState;
    }

    @Override
    public void registerGroupWithChanSel(ArrayList<String> groups, int channel, RegisterPushMsgListener listener) {
        // The channel is ignored, and registration always goes over this one link.
        registerGroup(groups, listener);
    }

    @Override
    public void unRegisterGroupWithChanSel(ArrayList<String> groups, int channel,
                                           UnRegisterPushMsgListener listener) {
        unRegisterGroup(groups, listener);
    }

    @Override
    public String getFormattedTime(String pattern) {
        // Before any sync succeeds, each call starts another background sync and formats with the
        // offset so far, which is 0. Calls in a row can start several threads, and sync's lock
        // serialises them.
        if (mMaxOffset < 0) {
            new Thread(this::sync, "NSTimeSync").start();
        }
        // A null pattern falls back to millisecond precision in the default locale.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss.SSS" : pattern, Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + mTimeOffset));
    }

    @Override
    public long getCurrentMaxOffset() {
        return mMaxOffset;
    }

    @Override
    public void addTimeAdjustListener(TimeAdjustListener listener) {
        mTimeListeners.addIfAbsent(listener);
    }

    /** Takes the server's clock at the middle of the round trip; the listeners hear of a change. */
    @Override
    public synchronized boolean sync() {
        // The method is synchronized so that concurrent syncs don't interleave their writes of the
        // offset and the max offset.
        long sent = System.currentTimeMillis();
        long server;
        try {
            server = mLink.serverTime();
        } catch (IOException e) {
            // A failed read leaves both values as they were, so a never-synced instance keeps -1
            // and getFormattedTime keeps retrying.
            return false;
        }
        long received = System.currentTimeMillis();
        // The server's clock is taken as read halfway through the round trip. For example, sent
        // 1000, received 1100 and server 5050 give an offset of 5050 - 1050 = 4000 and a max
        // offset of (100 + 1) / 2 = 50.
        long offset = server - (sent + received) / 2;
        // Listeners are told on the first success and whenever the offset moves, but not when only
        // the round trip differs.
        boolean changed = mMaxOffset < 0 || offset != mTimeOffset;
        mTimeOffset = offset;
        mMaxOffset = (received - sent + 1) / 2;
        if (changed) {
            for (TimeAdjustListener listener : mTimeListeners) {
                // Listeners get the corrected current time, which is the receive instant shifted
                // by the new offset.
                listener.onTime(received + offset);
            }
        }
        return true;
    }

    @Override
    public String[] getHostByName(String host, long timeoutMs, boolean onlyHttpDns) {
        return getHostWithSource(host, timeoutMs, onlyHttpDns).hosts;
    }

    /**
     * Through the HTTP DNS of the link's server; through the system's resolver when the link has no
     * address or the server knows no address, unless only HTTP DNS is asked. Waits at most timeoutMs.
     */
    @Override
    public HostWithSource getHostWithSource(final String host, long timeoutMs, boolean onlyHttpDns) {
        // HTTP DNS is tried when the link has an address or when only it is wanted. An empty
        // answer falls through to the system resolver, unless onlyHttpDns is set, in which case
        // that empty result is returned with its source text.
        if (mLink.hasAddress() || onlyHttpDns) {
            HostWithSource httpDns = lookup("httpdns", () -> mLink.resolve(host), timeoutMs);
            if (httpDns.hosts.length > 0 || onlyHttpDns) {
                return httpDns;
            }
        }
        return lookup("localdns", () -> {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] hosts = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                hosts[i] = addresses[i].getHostAddress();
            }
            return hosts;
        }, timeoutMs);
    }

    private static HostWithSource lookup(String source, Callable<String[]> resolve, long timeoutMs) {
        // Each lookup runs on its own thread so the caller can stop waiting after timeoutMs; on a
        // timeout the task is cancelled with an interrupt.
        FutureTask<String[]> lookup = new FutureTask<>(resolve);
        new Thread(lookup, "NSDns").start();
        try {
            return new HostWithSource(lookup.get(timeoutMs, TimeUnit.MILLISECONDS), source);
        } catch (ExecutionException e) {
            // Failures come back as an empty host list with the source and reason as text, never
            // as an exception, and an unknown host gets a fixed short reason.
            return new HostWithSource(new String[0], e.getCause() instanceof UnknownHostException
                    ? source + ": unknown host" : source + ": " + e.getCause());
        } catch (TimeoutException e) {
            lookup.cancel(true);
            return new HostWithSource(new String[0], source + ": timed out");
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller still sees it after receiving the empty
            // result.
            Thread.currentThread().interrupt();
            return new HostWithSource(new String[0], source + ": interrupted");
        }
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Loopback and link-local addresses are skipped, so a device that has only
                    // these counts as None.
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address;
                }
            }
        } catch (SocketException | NullPointerException e) {
            return HySignalIPStack.None;
        }
        return v4 && v6 ? HySignalIPStack.Dual : v4 ? HySignalIPStack.IPv4 : v6 ? HySignalIPStack.IPv6
                : HySignalIPStack.None;
    }

    /** The link has no QUIC channel (4: idle, 0); every other channel is the one link. */
    @Override
    public int getLinkStatus(int channel) {
        return channel == 4 ? 0 : mLinkState;
    }

    @Override
    public void addLinkStatusListener(int channel, LinkStatusListener listener) {
        // This uses add rather than addIfAbsent and ignores the channel, so the same listener
        // added twice hears each change twice.
        mLinkStatusListeners.add(listener);
    }
}
