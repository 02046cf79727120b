// Stand-in for the HySignal SDK's wrapper (not served): the group queues (groups waiting to be
// joined or left, and those joined) over the app's NSRegisterApi, the guid of the app's link, and
// the token verification, which needs the signed-in user set on it.
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HySignalWrapper {
    private static final HySignalWrapper sInstance = new HySignalWrapper();

    private final List<String> mWaitIn = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mWaitOut = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mCurrent = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean mSynRegister;
    private volatile SignalWrapUserInfo mUserInfo;
    private volatile String mUa = "";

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

    /** Register and unregister calls wait for their answer when set. */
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
        mWaitIn.addAll(groups);
        final CountDownLatch done = new CountDownLatch(groups.size());
        NS.get(NSRegisterApi.class).registerGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                mWaitIn.remove(info.getGroupId());
                if (!mCurrent.contains(info.getGroupId())) {
                    mCurrent.add(info.getGroupId());
                }
                done.countDown();
                listener.onRegisterSucceed(new RegistResultInfo(info.getGroupId(), info.getStatus(), null));
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                mWaitIn.remove(info.getGroupId());
                done.countDown();
                listener.onRegisterFailed(new RegistResultInfo(info.getGroupId(), info.getStatus(),
                        "the server refused the group"));
            }
        });
        await(done);
    }

    public void unRegisterGroup(final ArrayList<String> groups, final UnRegisterPushMsgListener listener) {
        mWaitOut.addAll(groups);
        final CountDownLatch done = new CountDownLatch(groups.size());
        NS.get(NSRegisterApi.class).unRegisterGroup(groups, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                mWaitOut.remove(info.getGroupId());
                mCurrent.remove(info.getGroupId());
                done.countDown();
                listener.onUnRegisterSucceed(new RegistResultInfo(info.getGroupId(), info.getStatus(), null));
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                mWaitOut.remove(info.getGroupId());
                done.countDown();
                listener.onUnRegisterFailed(new RegistResultInfo(info.getGroupId(), info.getStatus(),
                        "the server refused the group"));
            }
        });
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
