/*
 * Singleton that passes long-link push messages from NS on to registered IPushWatcher objects, and
 * offers static helpers to join or leave push groups through NSRegisterApi. Its single push
 * listener is added to NS when the first watcher registers and removed when the last one
 * unregisters. The watcher list's lock guards both the list and these add and remove steps.
 */
package com.dallevex.oak.miniapp.net;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>推送服务</p>
 */
public class PushService {

    private static final String TAG = "PushService";

    private static class Holder {
        private final static PushService INSTANCE = new PushService();
    }

    // push接收回调
    private final List<IPushWatcher> mPushWatcherList = Collections.synchronizedList(new ArrayList<>());

    /**
     * One shared listener object, so the same instance is passed to both addPushListener and
     * removePushListener.
     */
    private final NSLongLinkApi.PushListener mPushListener = new NSLongLinkApi.PushListener() {

        @Override
        public void onLinkStateChange(int state) {
            // 4 means the long link is connected
            HyExtLogger.debug(TAG, "onLinkStateChange=%s", state == 4);
        }

        @Override
        public void onPush(NSLongLinkApi.HySignalMessage message) {
            // A synchronized list's iterator is not itself locked, so the loop holds the list's
            // lock; a watcher that throws is skipped and the rest still receive the message.
            synchronized (mPushWatcherList) {
                for (IPushWatcher watcher : mPushWatcherList) {
                    try {
                        watcher.onPush(message.iUri, message.sMsg);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    };

    public synchronized static void joinGroup(ArrayList<String> groupList,
                                              NSRegisterApi.RegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).registerGroup(
                groupList,
                listener
        );
    }

    public synchronized static void leaveGroup(ArrayList<String> groupList,
                                               NSRegisterApi.UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).unRegisterGroup(
                groupList,
                listener
        );
    }

    public static PushService getInstance() {
        return Holder.INSTANCE;
    }

    public void register(IPushWatcher callback) {
        synchronized (mPushWatcherList) {
            // The emptiness check runs before the add, so the listener is attached only on the
            // change from zero watchers to one.
            if (mPushWatcherList.isEmpty()) {
                addPushListener();
            }
            // Duplicates are ignored, so registering a watcher twice still needs only one
            // unregister.
            if (!mPushWatcherList.contains(callback)) {
                mPushWatcherList.add(callback);
            }
        }
    }

    public void unregister(IPushWatcher callback) {
        synchronized (mPushWatcherList) {
            mPushWatcherList.remove(callback);
            // The listener is detached once the list becomes empty; a later register attaches it
            // again.
            if (mPushWatcherList.isEmpty()) {
                removePushListener();
            }
        }
    }

    private void addPushListener() {
        NS.get(NSLongLinkApi.class).addPushListener(mPushListener);
    }

    private void removePushListener() {
        NS.get(NSLongLinkApi.class).removePushListener(mPushListener);
    }

    public interface IPushWatcher {
        void onPush(int uri, byte[] msg);
    }
}
