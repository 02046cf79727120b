// Stand-in for the network SDK's push dispatcher (networkmars, not served): hands the long link's
// pushes to the watchers of their uri, on the main thread.
package com.duowan.networkmars.push;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransmitService implements NSLongLinkApi.PushListener {
    private static final TransmitService INSTANCE = new TransmitService();
    private final Map<Integer, List<IPushWatcher>> mWatchers = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static TransmitService getInstance() {
        return INSTANCE;
    }

    public synchronized void regCastProto(IPushWatcher watcher, int uri) {
        if (mWatchers.isEmpty()) {
            NS.get(NSLongLinkApi.class).addPushListener(this);
        }
        List<IPushWatcher> list = mWatchers.computeIfAbsent(uri, u -> new ArrayList<>());
        if (!list.contains(watcher)) {
            list.add(watcher);
        }
    }

    public synchronized void unRegCastProto(IPushWatcher watcher, int uri) {
        List<IPushWatcher> list = mWatchers.get(uri);
        if (list != null && list.remove(watcher) && list.isEmpty()) {
            mWatchers.remove(uri);
        }
    }

    @Override
    public synchronized void onPush(final NSLongLinkApi.HySignalMessage message) {
        List<IPushWatcher> list = mWatchers.get(message.iUri);
        if (list == null) {
            return;
        }
        for (final IPushWatcher watcher : new ArrayList<>(list)) {
            mMain.post(() -> watcher.onCastPush(message.iUri, message.sMsg));
        }
    }

    @Override
    public void onLinkStateChange(int state) {
    }
}
