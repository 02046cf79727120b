// Stand-in for the HySignal SDK's wrapper (not served): the group queues (groups waiting to be
// joined or left, and those joined) of every join made over the app's link, this wrapper's own and
// the app's NSRegisterApi ones, the guid of the app's link, and the token verification, which needs
// the signed-in user set on it.
package com.dallevex.hysignal.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.hysignal.HySignalLink;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

public class HySignalWrapper {
    private static final HySignalWrapper sInstance = new HySignalWrapper();

    private final List<String> mWaitIn = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mWaitOut = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mCurrent = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean mSynRegister;
    private volatile SignalWrapUserInfo mUserInfo;
    private volatile String mUa = "";
    private volatile HySignalLink mLink;

    public static HySignalWrapper getInstance() {
        return sInstance;
    }

    public String getGuid() {
        return NS.get(NSLaunchApi.class).getGuid();
    }

    /** The device's own IPv4 address (the loopback one when it has no other). */
    public String getClientIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public SignalWrapUserInfo getSignalWrapUserInfo() {
        return mUserInfo;
    }

    public void setSignalWrapUserInfo(SignalWrapUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public String getUa() {
        return mUa;
    }

    public void setUa(String ua) {
        mUa = ua;
    }

    /** Register and unregister calls wait for their answer when set (their listeners still run on the main thread). */
    public void setDefaultSynRegister(boolean syn) {
        mSynRegister = syn;
    }

    public ArrayList<String> getWaitInGroupList() {
        synchronized (mWaitIn) {
            return new ArrayList<>(mWaitIn);
        }
    }

    public ArrayList<String> getWaitOutGroupList() {
        synchronized (mWaitOut) {
            return new ArrayList<>(mWaitOut);
        }
    }

    public ArrayList<String> getCurrentGroupList() {
        synchronized (mCurrent) {
            return new ArrayList<>(mCurrent);
        }
    }

    public void verifyTokenIfNeed(HySignalVerifyBizListener listener) {
        verify(listener);
    }

    public void unVerifyTokenIfNeed(HySignalVerifyBizListener listener) {
        verify(listener);
    }

    /** The link stand-in sends every request with the app's own token: only a signed-in user verifies. */
    private void verify(HySignalVerifyBizListener listener) {
        SignalWrapUserInfo user = mUserInfo;
        if (user == null || user.uid == 0 || user.token == null || user.token.isEmpty()) {
            listener.onResult(false, "no signed-in user");
        } else {
            listener.onResult(true, null);
        }
    }

    public void registerGroup(final ArrayList<String> groups, final RegisterPushMsgListener listener) {
        join(groups, true, (group, ok) -> {
            if (ok) {
                listener.onRegisterSucceed(new RegistResultInfo(group, 0, null));
            } else {
                listener.onRegisterFailed(new RegistResultInfo(group, -1, "the server refused the group"));
            }
        });
    }

    public void unRegisterGroup(final ArrayList<String> groups, final UnRegisterPushMsgListener listener) {
        join(groups, false, (group, ok) -> {
            if (ok) {
                listener.onUnRegisterSucceed(new RegistResultInfo(group, 0, null));
            } else {
                listener.onUnRegisterFailed(new RegistResultInfo(group, -1, "the server refused the group"));
            }
        });
    }

    /** The app's link, over which groups are joined and left; set when the link starts. */
    public void setLink(HySignalLink link) {
        mLink = link;
    }

    /**
     * Books the groups as waiting, joins (or leaves) them over the link off the caller's thread, books
     * the answer, then tells the listener of each group on the main thread.
     */
    public void join(final List<String> groups, final boolean in, final BiConsumer<String, Boolean> listener) {
        final List<String> waiting = in ? mWaitIn : mWaitOut;
        waiting.addAll(groups);
        final HySignalLink link = mLink;
        final CountDownLatch done = new CountDownLatch(1);
        new Thread(() -> {
            boolean ok = link != null && link.joinGroups(groups, in);
            synchronized (mCurrent) {
                for (String group : groups) {
                    waiting.remove(group);
                    if (ok && in && !mCurrent.contains(group)) {
                        mCurrent.add(group);
                    } else if (ok && !in) {
                        mCurrent.remove(group);
                    }
                }
            }
            done.countDown();
            new Handler(Looper.getMainLooper()).post(() -> {
                for (String group : groups) {
                    listener.accept(group, ok);
                }
            });
        }, in ? "HySignalRegister" : "HySignalUnRegister").start();
        await(done);
    }

    private void await(CountDownLatch done) {
        if (!mSynRegister) {
            return;
        }
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
