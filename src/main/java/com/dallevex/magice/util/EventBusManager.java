/*
 * Thin wrappers around the default greenrobot EventBus. Registration errors are logged instead of
 * thrown, null events are ignored, and ordinary posts are sent only when some subscriber exists
 * for the event's class.
 */
package com.dallevex.magice.util;

import com.dallevex.mtp.logwrapper.KLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

public class EventBusManager {

    private static String TAG = "EventBusManager";
    /**
     * 注册到EventBus
     */
    public static <T> void register(T target) {
        try {
            EventBus.getDefault().register(target);
        } catch (EventBusException e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * 解除EventBus
     */
    public static <T> void unRegister(T target) {
        try {
            EventBus.getDefault().unregister(target);
        } catch (EventBusException e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * 发送Sticky事件消息
     */
    public static void postSticky(Object event) {
        if (event == null) return;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 发送普通事件消息
     */
    public static void post(Object event) {
        if (event == null) return;
        // Events with no subscriber for their class are dropped here; postSticky applies no such
        // filter.
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        }
    }
}
