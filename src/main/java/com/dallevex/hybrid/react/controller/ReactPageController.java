/*
 * Keeps a process-wide registry of page controllers keyed by their identifier, so that a call from
 * a page, wrapped in an Argument, can be routed to the native controller hosting it.
 * invokeCallback then dispatches by reflection to the public method whose @Callback annotation
 * matches the call's module and func. A controller is reachable from register until unregister.
 * Registering another controller with the same identifier replaces the first.
 */
package com.dallevex.hybrid.react.controller;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages that are showing, by identifier, so that a page's call can reach the native page
 * that hosts it.
 */
public final class ReactPageController {
    private static final String TAG = "ReactPageController";
    private static final ReactPageController INSTANCE = new ReactPageController();
    /**
     * ConcurrentHashMap lets pages register and look up from different threads; it rejects null
     * keys, so getIdentifier must not return null for register or unregister.
     */
    private final Map<String, IController> mControllers = new ConcurrentHashMap<>();

    public interface IController {
        String getIdentifier();

        void invoke(Argument arg);
    }

    /** One call from a page: module and func name the @Callback method. */
    public static class Argument {
        public final String module;
        public final String func;
        public final ReadableMap params;
        public final Promise promise;

        public Argument(String module, String func, ReadableMap params, Promise promise) {
            this.module = module;
            this.func = func;
            this.params = params;
            this.promise = promise;
        }
    }

    public static ReactPageController get() {
        return INSTANCE;
    }

    public void register(IController controller) {
        mControllers.put(controller.getIdentifier(), controller);
    }

    public void unregister(IController controller) {
        mControllers.remove(controller.getIdentifier());
    }

    public IController find(String identifier) {
        // A null identifier returns null directly, because ConcurrentHashMap.get would throw on a
        // null key.
        return identifier == null ? null : mControllers.get(identifier);
    }

    /** Calls target's @Callback method for the argument; false when it has none. */
    public static boolean invokeCallback(Object target, Argument arg) {
        // getMethods lists only public methods, inherited ones included, so a non-public annotated
        // method is never found.
        for (Method method : target.getClass().getMethods()) {
            Callback callback = method.getAnnotation(Callback.class);
            // The first match in getMethods order is used; that order is unspecified, so two
            // methods with the same module and func make the choice arbitrary.
            if (callback != null && callback.module().equals(arg.module) && callback.func().equals(arg.func)) {
                try {
                    // The method must take exactly a ReadableMap and a Promise; otherwise invoke
                    // throws IllegalArgumentException, which is logged and yields false.
                    method.invoke(target, arg.params, arg.promise);
                    return true;
                } catch (Exception e) {
                    ReactLog.error(TAG, "invoke %s.%s failed %s", arg.module, arg.func, e);
                    return false;
                }
            }
        }
        return false;
    }
}
