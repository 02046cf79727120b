package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry to the network: NS.get(X.class) gives the servant proxy for an @NSApi interface, or the
 * link's api (NSLongLinkApi, NSRegisterApi, ...) that NSEasy.initNSSignal registered.
 */
public final class NS {
    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();

    private NS() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        Object impl = sApis.get(api);
        if (impl == null && api.isAnnotationPresent(NSApi.class)) {
            impl = sApis.computeIfAbsent(api, NS::create);
        } else if (impl == null) {
            // Asked before the app configured the link: a link with no address until it does.
            NSEasy.initNSSignal(new HalConfigWrapper.Builder(null).build(), false, false);
            impl = sApis.get(api);
        }
        if (impl == null) {
            throw new IllegalArgumentException("no NS api " + api.getName());
        }
        return (T) impl;
    }

    /** A protocol that implements the api makes it (e.g. NSCloudGameProtocol); else its calls are WUP calls. */
    private static Object create(Class<?> api) {
        Class<?> protocol = api.getAnnotation(NSApi.class).value();
        if (!api.isAssignableFrom(protocol)) {
            return WupUtil.create(api);
        }
        try {
            return protocol.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> void register(Class<T> api, T impl) {
        sApis.put(api, impl);
    }
}
