/*
 * Stand-in for the Ark framework (com.duowan.auk): an event bus. register() takes an object whose
 * @IASlot methods each accept one event type; send() hands an event to every registered slot whose
 * parameter type it is an instance of, on the thread the slot asks for (executor 1: the main
 * thread, posted there when sent from another thread); call() does the same (a slot that asks for
 * the main thread touches views, so it runs there whoever calls). A slot with a mark receives only
 * the PropertySet of the property of that name.
 */
package com.duowan.auk;

import android.os.Looper;
import android.util.Log;

import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class ArkUtils {

    private static final String TAG = "ArkUtils";
    private static final List<Object> sReceivers = new CopyOnWriteArrayList<>();

    public static void register(Object receiver) {
        if (receiver != null && !sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static void unregister(Object receiver) {
        sReceivers.remove(receiver);
    }

    public static void send(Object event) {
        dispatch(event);
    }

    public static void call(Object event) {
        dispatch(event);
    }

    public static void crashIfDebug(String format, Object... args) {
        String msg = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        if (ArkValue.debuggable()) {
            throw new RuntimeException(msg);
        }
        Log.e(TAG, msg);
    }

    private static void dispatch(final Object event) {
        if (event == null) {
            return;
        }
        for (final Object receiver : sReceivers) {
            for (final Method slot : slotsFor(receiver.getClass(), event.getClass())) {
                if (event instanceof PropertySet && !((PropertySet<?>) event).mark.equals(slot.getAnnotation(IASlot.class).mark())) {
                    continue;
                }
                Runnable run = () -> invoke(receiver, slot, event);
                int executor = slot.getAnnotation(IASlot.class).executorID();
                if (executor != 1 || Looper.myLooper() == Looper.getMainLooper()) {
                    run.run();
                } else {
                    ArkValue.gMainHandler.post(run);
                }
            }
        }
    }

    private static List<Method> slotsFor(Class<?> receiverClass, Class<?> eventClass) {
        List<Method> slots = new ArrayList<>();
        for (Class<?> c = receiverClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(IASlot.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isAssignableFrom(eventClass)
                    && (PropertySet.class.isAssignableFrom(eventClass) || m.getAnnotation(IASlot.class).mark().isEmpty())) {
                    m.setAccessible(true);
                    slots.add(m);
                }
            }
        }
        return slots;
    }

    private static void invoke(Object receiver, Method slot, Object event) {
        if (!sReceivers.contains(receiver)) {
            return;
        }
        try {
            slot.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "slot " + slot + " failed", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
